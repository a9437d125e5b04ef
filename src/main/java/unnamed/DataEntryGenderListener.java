/*
 * Keeps the dialog's male flag in step with the gender combo box selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DataEntryGenderListener implements ActionListener {
	private TargetWeightDialog owner;
	
	DataEntryGenderListener(TargetWeightDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		String selected = (String) owner.genderCombo.getSelectedItem();
		// Only an exact "Male" sets the flag; any other selection clears it.
		if (selected.compareTo("Male") == 0) {
			owner.isMale = true;
		} else {
			owner.isMale = false;
		}
	}
}
