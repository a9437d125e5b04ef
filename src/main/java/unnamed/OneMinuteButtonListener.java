/*
 * Forwards each button action to HeartRateDialog.selectOneMinute, so all of the button's behaviour
 * lives in that method; the listener keeps only the dialog reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * 1-minute command equivalent button listener.
 */
final class OneMinuteButtonListener implements ActionListener {
	private HeartRateDialog owner;
	
	OneMinuteButtonListener(HeartRateDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.selectOneMinute();
	}
}
