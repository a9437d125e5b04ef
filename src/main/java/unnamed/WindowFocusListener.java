package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * Selects field text when focus is gained and clears the selection when focus is lost.
 */
final class WindowFocusListener extends FocusAdapter {
	private FoodEntryPanel owner;

	WindowFocusListener(final FoodEntryPanel owner) {
		super();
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
