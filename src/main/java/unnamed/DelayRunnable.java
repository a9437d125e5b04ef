package unnamed;

import java.util.Objects;

/**
 * Delayed task that waits until 1.5 seconds have passed since the owner's last update time stamp,
 * then triggers a recalculation.
 */
final class DelayRunnable implements Runnable {
	private FoodEntryPanel owner;

	DelayRunnable(final FoodEntryPanel owner) {
		super();
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// Stamp the time, then wait until 1.5 seconds have passed since the latest stamp
			owner.lastUpdateMillis = System.currentTimeMillis();
			
			while ((System.currentTimeMillis() - owner.lastUpdateMillis) < 1500) {
				Thread.sleep(1);
			}
			
			owner.recalculate();
		} catch (final Exception updateError) {
			// Ignored
		}
	}
}
