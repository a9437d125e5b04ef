package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * Selects the search text when the field gains focus and clears the selection when it loses focus.
 */
final class SearchFocusListener2 extends FocusAdapter {
	private FoodSearchPanel owner;

	SearchFocusListener2(final FoodSearchPanel owner) {
		super();
		Objects.requireNonNull(owner);
		
		this.owner = owner;
	}

	@Override
	public final void focusGained(final FocusEvent focusEvent) {
		FoodSearchPanel.selectAllText(focusEvent);
	}

	@Override
	public final void focusLost(final FocusEvent focusEvent) {
		FoodSearchPanel.clearSelection(focusEvent);
	}
}
