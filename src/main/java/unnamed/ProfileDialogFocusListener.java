package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * <p>
 * Focus listener of a profile editor dialog that selects text when a
 * component gains focus and clears the selection when focus is lost.
 *
 */
final class ProfileDialogFocusListener extends FocusAdapter
{
	/**
	 * The profile editor dialog with which this listener is associated.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new focus listener.
	 *
	 * @param owner0  - the profile editor dialog to which this listener will be bound
	 */
	ProfileDialogFocusListener(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Selects all text of the component that gained focus.
	 *
	 * @param e  - details of the focus event, namely the object that generated
	 *             the focus event
	 */
	@Override
	public final void focusGained(final FocusEvent e)
	{
		ProfileEditorDialog.selectAllText(e);
	}

	/**
	 * Clears the text selection when focus is lost.
	 *
	 * @param e  - details of the focus event that contains the focus information
	 */
	@Override
	public final void focusLost(final FocusEvent e)
	{
		ProfileEditorDialog.clearTextSelection(e);
	}
}
