/*
 * When the ColorChooserDialog's window is being closed, this only hides it; nothing here disposes
 * of it, so it can be shown again.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class HideOnCloseListener extends WindowAdapter {
	private ColorChooserDialog owner;
	
	HideOnCloseListener(ColorChooserDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void windowClosing(WindowEvent evt) {
		owner.setVisible(false);
	}
}
