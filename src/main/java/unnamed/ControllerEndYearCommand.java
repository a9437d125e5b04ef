package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for trend options settings pane
 * 
 *
 */
final class ControllerEndYearCommand implements ActionListener
{	/**
	 * The parent trend options selection pane
	 */
	private ChartSettingsPanel controller;
		
	/**
	 * Creates new event listener
	 * @param pane the parent trend options selection pane
	 */
	ControllerEndYearCommand(final ChartSettingsPanel pane)
	{	super();
		controller=pane;	
	}
	
	/**
	 * Event handler for the action
	 * @param arg the action event
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg)
	{	controller.onEndYearChanged();
	}
}
