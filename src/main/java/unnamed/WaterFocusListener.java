package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * Gaining focus selects all text through a static WorkoutDialog helper, and losing focus clears
 * the selection; both helpers are given only the event.
 */
final class WaterFocusListener extends FocusAdapter {
	private WorkoutDialog dialog;
	WaterFocusListener(WorkoutDialog d) {
		super();
		Objects.requireNonNull(d);
		dialog = d;
	}
	@Override
	public final void focusGained(FocusEvent e) {
		WorkoutDialog t = this.dialog;
		// The target component is reached through the event, not the stored dialog.
		WorkoutDialog.selectAllText(e);
	}
	@Override
	public final void focusLost(FocusEvent e) {
		WorkoutDialog t = this.dialog;
		WorkoutDialog.deselectText(e);
	}
}
