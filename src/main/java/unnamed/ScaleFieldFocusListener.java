/*
 * Selects the whole text of a field when it gains focus and clears the selection when it loses
 * focus. Both go through static helpers on the dialog that take the focus event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ScaleFieldFocusListener extends FocusAdapter {

	private CustomFoodDialog owner;

	ScaleFieldFocusListener(final CustomFoodDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void focusGained(final FocusEvent event) {
		// Selecting everything on focus lets the next keystroke replace the old value.
		CustomFoodDialog.selectAllText(event);
	}

	@Override
	public final void focusLost(final FocusEvent event) {
		CustomFoodDialog.clearTextSelection(event);
	}
}
