/*
 * On its action, stores the dialog's daily calorie text into the account as its first value, then
 * hides and disposes of the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DataEntryCloseListener implements ActionListener {
	private TargetWeightDialog owner;
	
	DataEntryCloseListener(TargetWeightDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.account.setFirstValue(owner.dailyCaloriesText);
		owner.setVisible(false);
		owner.dispose();
	}
}
