/*
 * On each run, adds the dialog's beat count to its heart rate and shows the total on the dialog's
 * progress bar.
 */
package unnamed;

import java.util.Objects;
import java.util.TimerTask;

final class BeatTickTask extends TimerTask {
	private HeartRateDialog owner;
	
	BeatTickTask(HeartRateDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.heartRate += owner.beatCount;
		owner.progressBar.setProgress(owner.heartRate, 375.0);
		// At 375 or more, the bar is held at 374 and the tick timer is cancelled, so ticking
		// stops.
		if (owner.heartRate >= 375.0) {
			owner.progressBar.setProgress(374.0, 375.0);
			if (owner.tickTimer != null) {
				owner.tickTimer.cancel();
			}
		}
	}
}
