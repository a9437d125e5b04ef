/*
 * Resets the wizard dialog's entry form on an action: both combo boxes go back to their first
 * item, and the sets, notes, six weight and six reps fields are emptied.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearFieldsListener4 implements ActionListener {
	private InputWizardDialog owner;

	ClearFieldsListener4(InputWizardDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		InputWizardDialog dialog;
		// The count checks skip empty combo boxes, where setSelectedIndex(0) would throw
		// IllegalArgumentException.
		if ((dialog = owner).groupCombo.getItemCount() > 0) {
			dialog.groupCombo.setSelectedIndex(0);
		}
		if (dialog.exerciseCombo.getItemCount() > 0) {
			dialog.exerciseCombo.setSelectedIndex(0);
		}
		dialog.setsField.setText("");
		dialog.notesField.setText("");
		dialog.weightField1.setText("");
		dialog.weightField2.setText("");
		dialog.weightField3.setText("");
		dialog.weightField4.setText("");
		dialog.weightField5.setText("");
		dialog.weightField6.setText("");
		dialog.repField1.setText("");
		dialog.repField2.setText("");
		dialog.repField3.setText("");
		dialog.repField4.setText("");
		dialog.repField5.setText("");
		dialog.repField6.setText("");
	}
}
