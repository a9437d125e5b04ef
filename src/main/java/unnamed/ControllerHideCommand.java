package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action event handler for trend options settings pane
 * 
 *
 */
final class ControllerHideCommand implements ActionListener
{	/**
	 * The options panel associated with this command
	 */
	private ChartSettingsPanel controller;
	
	/**
	 * Creates new event listener
	 * @param panel the panel with options commands
	 */
	ControllerHideCommand(final ChartSettingsPanel panel)
	{	super();
		controller=panel;	
	}
	
	/**
	 * Event handler for the action
	 * @param arg the action event
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg)
	{	controller.adjustZoom(false);
	}
}
