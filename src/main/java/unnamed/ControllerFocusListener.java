package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus event handler for trend options settings pane
 * 
 *
 */
final class ControllerFocusListener extends FocusAdapter
{	/**
	 * Parent trend options selection pane
	 */
	private ChartSettingsPanel controller;
	
	/**
	 * Creates new event listener
	 * @param panel the parent trend options selection pane
	 */
	ControllerFocusListener(final ChartSettingsPanel panel)
	{	super();
		controller=panel;	
	}
	
	/**
	 * Event handler for focus gained 
	 * @param event the focus event
	 */
	@Override
	public final void focusGained(final FocusEvent event)
	{	ChartSettingsPanel.selectAllText(event);
	}
		
	/**
	 * Event handler for focus lost 
	 * @param event the focus event
	 */
	@Override
	public final void focusLost(final FocusEvent event)
	{	controller.onSpanFocusLost(event);
	}
}
