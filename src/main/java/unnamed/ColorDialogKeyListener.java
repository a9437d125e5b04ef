package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keyboard event handler for choosing a color
 * 
 *
 */
final class ColorDialogKeyListener extends KeyAdapter
{	/**
	 * Parent custom color chooser dialog
	 */
	private ColorChooserDialog dialog;
	
	/**
	 * Creates new event listener
	 * @param serve the parent custom color chooser dialog
	 */
	ColorDialogKeyListener(final ColorChooserDialog serve)
	{	super();
		dialog=serve;		
	}
	
	/**
	 * Event handler for keyboard key pressed event
	 * @param event the keyboard shortcut
	 */
	@Override
	public final void keyPressed(final KeyEvent event)
	{	final ColorChooserDialog dialog=this.dialog;
		final KeyEvent keyEvent=event;
		if(keyEvent.getKeyCode()==KeyEvent.VK_ENTER)
		{	dialog.selectedColor=dialog.colorChooser.getColor();
			dialog.setVisible(false);
		}
	}
}
