package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CaliperOkListener implements ActionListener {
	private MeasurementDialog dialog;

	CaliperOkListener(MeasurementDialog dialog) {
		this.dialog = Objects.requireNonNull(dialog);
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.dialog.setVisible(false);
	}
}
