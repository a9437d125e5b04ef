/*
 * Re-runs the dialog's updateUnitFields on each unit box action, so the enabled inputs follow the
 * chosen unit system.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class UnitChangeListener implements ActionListener {
	private BmiDialog dialog;
	UnitChangeListener(BmiDialog parent) {
		Objects.requireNonNull(parent);
		this.dialog = parent;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.updateUnitFields();
	}
}
