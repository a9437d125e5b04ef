package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Event listener for trend chart options panel
 * 
 *
 */
final class ControllerMouseListener extends MouseAdapter
{	/**
	 * The options panel used for context menu commands
	 */
	private ChartSettingsPanel controller;
	
	/**
	 * Creates new event listener
	 * @param panel the panel with options commands
	 */
	ControllerMouseListener(final ChartSettingsPanel panel)
	{	super();
		controller=panel;	
	}
	
	/**
	 * Event handler for mouse pressed event
	 * @param event the mouse interaction
	 */
	@Override
	public final void mousePressed(final MouseEvent event)
	{	controller.showContextMenu(controller.chartContainer,event);
	}
		
	/**
	 * Event handler for mouse released event
	 * @param event the mouse interaction
	 */
	@Override
	public final void mouseReleased(final MouseEvent event)
	{	controller.showContextMenu(controller.chartContainer,event);
	}
}
