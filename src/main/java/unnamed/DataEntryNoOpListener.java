/*
 * Action listener whose handler returns at once, so any event it receives leaves the dialog
 * unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DataEntryNoOpListener implements ActionListener {
	private TargetWeightDialog owner;
	
	DataEntryNoOpListener(TargetWeightDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		return;
	}
}
