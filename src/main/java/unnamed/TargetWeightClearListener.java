/*
 * Sends each action event to TargetWeightDialog.clearInputs; a null dialog fails construction with
 * NullPointerException.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class TargetWeightClearListener implements ActionListener {
	private TargetWeightDialog owner;
	
	TargetWeightClearListener(TargetWeightDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.clearInputs();
	}
}
