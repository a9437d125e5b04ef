package unnamed;

import java.util.Objects;

// dialog = The fat caliper measurements dialog.
final class UpdateTask implements Runnable {
	private MeasurementDialog dialog = null;

	UpdateTask(MeasurementDialog dialog) {
		this.dialog = Objects.requireNonNull(dialog);
	}

	// Wait until 750 ms have passed since the last edit, then show the changes from the previous readings.
	@Override
	public final void run() {
		try {
			this.dialog.lastEditTime = System.currentTimeMillis();
			while (System.currentTimeMillis() - this.dialog.lastEditTime < 750L)
				Thread.sleep(1);
			this.dialog.showDifferences(this.dialog.savedMeasurements, this.dialog.getMeasurements());
		} catch (java.lang.Exception x) {}
	}
}
