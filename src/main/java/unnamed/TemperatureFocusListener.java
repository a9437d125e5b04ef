package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * On focus gain the static helper selects all text, and on focus loss another clears the
 * selection; both helpers take only the event.
 */
final class TemperatureFocusListener extends FocusAdapter {
	private WorkoutDialog dialog;
	TemperatureFocusListener(WorkoutDialog d) {
		super();
		Objects.requireNonNull(d);
		dialog = d;
	}
	@Override
	public final void focusGained(final FocusEvent e) {
		WorkoutDialog t = this.dialog;
		// The target component is reached through the event, not through the stored dialog.
		WorkoutDialog.selectAllText(e);
	}
	@Override
	public final void focusLost(final FocusEvent e) {
		WorkoutDialog t = this.dialog;
		WorkoutDialog.deselectText(e);
	}
}
