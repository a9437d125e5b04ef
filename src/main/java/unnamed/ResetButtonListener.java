/*
 * Forwards each button action to HeartRateDialog.reset, so what the button does is defined there;
 * the listener holds only the dialog reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Reset command equivalent button listener.
 */
final class ResetButtonListener implements ActionListener {
	private HeartRateDialog owner;
	
	ResetButtonListener(HeartRateDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.reset();
	}
}
