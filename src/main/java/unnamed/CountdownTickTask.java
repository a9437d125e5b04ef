/*
 * On each run, counts the dialog's seconds down by one and refreshes its display; at zero it
 * cancels the countdown timer instead.
 */
package unnamed;

import java.util.Objects;
import java.util.TimerTask;

final class CountdownTickTask extends TimerTask {
	private HeartRateDialog owner;
	
	CountdownTickTask(HeartRateDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		if (owner.totalSeconds > 0) {
			owner.totalSeconds--;
			owner.updateDisplay();
		} else {
			if (owner.countdownTimer != null) {
				owner.countdownTimer.cancel();
			}
		}
	}
}
