package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

/**
 * Closes the colour chooser dialog, without a new colour, when the user
 * presses the Enter key on its Cancel button.
 */
final class ColorCancelKeyListener extends KeyAdapter {
	private ColorChooserDialog dialog;

	ColorCancelKeyListener(final ColorChooserDialog dialog) {
		super();
		this.dialog = Objects.requireNonNull(dialog);
	}

	@Override
	public final void keyPressed(final KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			this.dialog.setVisible(false);
		}
	}
}
