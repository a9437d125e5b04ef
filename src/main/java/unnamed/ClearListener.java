/*
 * Clear button handler for a BmiDialog that empties its pounds, meters, kilograms, BMI and status
 * fields, then calls the dialog's populateFields.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearListener implements ActionListener {
	private BmiDialog dialog;
	ClearListener(BmiDialog parent) {
		Objects.requireNonNull(parent);
		this.dialog = parent;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.poundsField.setText("");
		dialog.metersField.setText("");
		dialog.kilogramsField.setText("");
		dialog.bmiField.setText("");
		dialog.statusField.setText("");
		dialog.populateFields();
	}
}
