/*
 * Selects all text in a component when it gains focus and deselects it when focus leaves,
 * delegating both steps to static FoodEntryPanel helpers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * Listener for managing entry field focus interactions.
 */
final class FieldFocusListener extends FocusAdapter {
	private FoodEntryPanel owner;

	FieldFocusListener(final FoodEntryPanel owner) {
		super();
		// A null owner fails here with NullPointerException before anything is stored.
		Objects.requireNonNull(owner);
		
		this.owner = owner;
	}

	@Override
	public final void focusGained(final FocusEvent focusEvent) {
		FoodEntryPanel.selectAllText(focusEvent);
	}

	@Override
	public final void focusLost(final FocusEvent focusEvent) {
		FoodEntryPanel.deselectText(focusEvent);
	}
}
