/*
 * Turns the heart beats typed into the dialog into a per-minute rate and writes it, padded to
 * three digits, into the result field. A count that is not between 1 and 500 shows a message
 * dialog instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CalculateActionListener implements ActionListener {
	private HeartRateDialog owner;

	CalculateActionListener(HeartRateDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		int beats = owner.calculator.parseInt(owner.beatsField.getText());
		if (beats > 0 && beats <= 500) {
			// Scales the count to one minute: 30 beats over 15 remaining seconds gives a factor of
			// 4.0 and a result of 120.
			double factor = (60.0 / (double) owner.remainingSeconds);
			int result = (int) ((double) beats * factor);
			owner.resultField.setText(owner.calculator.padInt(result, 3));
		} else {
			ConfirmationDialog dialog = new ConfirmationDialog(owner.parent, "Message", false, 
					"<html><b>Cannot perform calculation. ".
					concat("Value for number of heart beats is out of range.</b></html>"));
			dialog.setVisible(true);
		}
	}
}
