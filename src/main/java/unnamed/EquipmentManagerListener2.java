/*
 * Button listener that sends every click to the dialog's openEquipmentManager, which opens the
 * manager and then reloads the equipment list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EquipmentManagerListener2 implements ActionListener {
	private WorkoutDialog dialog;
	EquipmentManagerListener2(WorkoutDialog d) {
		super();
		Objects.requireNonNull(d);
		dialog = d;
	}
	@Override
	public final void actionPerformed(final ActionEvent e) {
		this.dialog.openEquipmentManager();
	}
}
