/*
 * Computes the body mass index for a BmiDialog from its unit choice, weight and height. It shows a
 * message for a zero weight or height and otherwise passes the index to showResult.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CalculateListener implements ActionListener {
	private BmiDialog dialog;
	CalculateListener(BmiDialog parent) {
		Objects.requireNonNull(parent);
		this.dialog = parent;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		double weight;
		double height;
		if (((String) dialog.unitBox.getSelectedItem()).compareTo("English") == 0) {
			// pounds and inches
			weight = NumberFormats.parseDouble(dialog.poundsField.getText());
			height = NumberFormats.parseDouble((String) dialog.heightFeetBox.getSelectedItem()) * 12.0
					+ NumberFormats.parseDouble((String) dialog.heightInchesBox.getSelectedItem());
			// Multiplying by 703 turns pounds per square inch into the kilogram-and-metre scale.
			// For example, 150 lb at 5 ft 6 in gives 150 × 703 / (66 × 66) ≈ 24.21.
			weight *= 703.0;
		}
		else {
			// kilograms and meters
			weight = NumberFormats.parseDouble(dialog.kilogramsField.getText());
			height = NumberFormats.parseDouble(dialog.metersField.getText());
		}
		String messageText = null;
		// Weight is checked first, so its message is shown when both values are zero.
		if (weight == 0.0)
			messageText = "<html><b>Cannot perform calculation. Must enter a non-zero value for weight.</b></html>";
		else if (height == 0.0)
			messageText = "<html><b>Cannot perform calculation. Must enter a non-zero value for height.</b></html>";
		if (messageText != null) {
			new ConfirmationDialog(dialog.hostFrame, "Message", false, messageText).setVisible(true);
			return;
		}
		dialog.showResult(weight / (height * height));
	}
}
