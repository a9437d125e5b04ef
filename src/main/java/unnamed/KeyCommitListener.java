/*
 * Calls the confirm dialog's onCancel when C or Enter is pressed and ignores every other key.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class KeyCommitListener extends KeyAdapter {
	private ConfirmDialog owner;

	KeyCommitListener(ConfirmDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void keyPressed(KeyEvent event) {
		ConfirmDialog dialog = owner;
		KeyEvent keyEvent = event;
		ConfirmDialog target = dialog;

		// Key codes are compared, not characters, so C matches with or without Shift.
		if (keyEvent.getKeyCode() == KeyEvent.VK_C || keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
			target.onCancel();
		}
	}
}
