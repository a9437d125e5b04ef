/*
 * On click, copies the dialog's BMI text into its session through setSecondValue, then hides and
 * disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ApplyListener implements ActionListener {
	private BmiDialog dialog;
	ApplyListener(BmiDialog parent) {
		Objects.requireNonNull(parent);
		this.dialog = parent;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.session.setSecondValue(dialog.bmiField.getText());
		dialog.setVisible(false);
		dialog.dispose();
	}
}
