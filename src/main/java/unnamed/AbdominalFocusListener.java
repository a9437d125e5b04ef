package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class AbdominalFocusListener extends FocusAdapter {
	private MeasurementDialog dialog;

	AbdominalFocusListener(MeasurementDialog dialog) {
		this.dialog = Objects.requireNonNull(dialog);
	}

	@Override
	public final void focusGained(FocusEvent event) {
		MeasurementDialog.selectAllText(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		MeasurementDialog.clearSelection(event);
	}
}
