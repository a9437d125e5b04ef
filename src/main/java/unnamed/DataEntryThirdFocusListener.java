/*
 * Passes focus-gained events to TargetWeightDialog.selectAllText and focus-lost events to
 * TargetWeightDialog.clearSelection; both are static calls, so the stored dialog plays no part.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class DataEntryThirdFocusListener extends FocusAdapter {
	private TargetWeightDialog owner;
	
	DataEntryThirdFocusListener(TargetWeightDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void focusGained(FocusEvent evt) {
		TargetWeightDialog.selectAllText(evt);
	}

	@Override
	public final void focusLost(FocusEvent evt) {
		TargetWeightDialog.clearSelection(evt);
	}
}
