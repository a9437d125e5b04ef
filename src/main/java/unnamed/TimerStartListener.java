package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;
import java.util.Timer;

/**
 * Start button listener.
 */
final class TimerStartListener implements ActionListener {
	private HeartRateDialog owner;
	
	TimerStartListener(HeartRateDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		if (owner.countdownTimer == null) {
			owner.countdownTimer = new Timer();
			owner.tickTimer = new Timer();
			owner.heartRate = 0.0;
			// progress step per 100 ms tick, so the 375-unit bar fills as the countdown ends
			owner.beatCount = 375.0d / (owner.totalSeconds * 10.0d);
			owner.countdownTimer.scheduleAtFixedRate(new CountdownTickTask(owner), 1000L, 1000L);
			owner.tickTimer.scheduleAtFixedRate(new BeatTickTask(owner), 0L, 100L);
		}
	}
}
