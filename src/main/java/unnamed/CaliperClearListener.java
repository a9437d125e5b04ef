/*
 * Empties the seven skinfold fields of a MeasurementDialog, then refreshes its difference display
 * against the saved measurements.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CaliperClearListener implements ActionListener {
	private MeasurementDialog dialog;

	CaliperClearListener(MeasurementDialog dialog) {
		this.dialog = Objects.requireNonNull(dialog);
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		MeasurementDialog dialog = this.dialog;
		dialog.tricepField.setText("");
		dialog.abdominalField.setText("");
		dialog.chestField.setText("");
		dialog.thighField.setText("");
		dialog.suprailiacField.setText("");
		dialog.midaxillaryField.setText("");
		dialog.subscapularField.setText("");
		// This call comes after the clearing, so getMeasurements reads the emptied fields.
		dialog.showDifferences(dialog.savedMeasurements, dialog.getMeasurements());
	}
}
