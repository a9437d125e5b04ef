package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class SuprailiacKeyListener extends KeyAdapter {
	private MeasurementDialog dialog;

	SuprailiacKeyListener(MeasurementDialog dialog) {
		this.dialog = Objects.requireNonNull(dialog);
	}

	@Override
	public final void keyTyped(KeyEvent event) {
		this.dialog.startTimer();
	}
}
