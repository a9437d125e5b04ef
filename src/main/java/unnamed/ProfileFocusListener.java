package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * <p>
 * A focus listener of a profile editor dialog that selects text when a
 * component gains focus and clears the selection when focus is lost.
 *
 */
final class ProfileFocusListener extends FocusAdapter
{
	/**
	 * The profile editor dialog that this listener is associated with.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new focus listener for a profile editor dialog.
	 *
	 * @param owner0  - the profile editor dialog used as a context for this listener
	 */
	ProfileFocusListener(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Selects all text of the component that gained focus.
	 *
	 * @param e  - details of the focus event, namely the field currently
	 *             under focus
	 */
	@Override
	public final void focusGained(final FocusEvent e)
	{
		ProfileEditorDialog.selectAllText(e);
	}

	/**
	 * Clears the text selection when focus is lost.
	 *
	 * @param e  - details of the focus event, namely the object generating
	 *             the event
	 */
	@Override
	public final void focusLost(final FocusEvent e)
	{
		ProfileEditorDialog.clearTextSelection(e);
	}
}
