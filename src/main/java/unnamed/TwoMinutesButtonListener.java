/*
 * Forwards each button action to HeartRateDialog.selectTwoMinutes, so all of the button's
 * behaviour lives in that method; the listener keeps only the dialog reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * 2-minutes command equivalent button listener.
 */
final class TwoMinutesButtonListener implements ActionListener {
	private HeartRateDialog owner;
	
	TwoMinutesButtonListener(HeartRateDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.selectTwoMinutes();
	}
}
