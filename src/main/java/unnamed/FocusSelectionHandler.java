package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/*
 * Handler for text components when they gain or lose focus. When a text
 * component has focus, the entire contents of the component are selected.
 */
final class FocusSelectionHandler extends FocusAdapter {

	private EntryEditorPanel owner;

	FocusSelectionHandler(EntryEditorPanel owner) {
		super();

		// Ensure non-null.
		Objects.requireNonNull(owner);

		// Store reference to related objects.
		this.owner = owner;
	}

	/*
	 * Selects entire contents of the specified text component when the
	 * component gains focus.
	 */
	@Override
	public final void focusGained(FocusEvent e) {
		EntryEditorPanel.selectAllOnFocus(e);
	}

	/*
	 * Clears any selection of the text component when the component loses
	 * focus.
	 */
	@Override
	public final void focusLost(FocusEvent e) {
		EntryEditorPanel.clearSelectionOnFocus(e);
	}
}
