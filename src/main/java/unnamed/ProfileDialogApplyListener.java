package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * An action listener that forwards actions to the goal year handler of a
 * profile editor dialog.
 *
 */
final class ProfileDialogApplyListener implements ActionListener
{
	/**
	 * The profile editor dialog that binds to this listener.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new listener that binds to the specified
	 * profile editor dialog.
	 *
	 * @param owner0  - the profile window object used as a context for
	 *             this listener
	 */
	ProfileDialogApplyListener(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Notifies the dialog that the goal year has changed.
	 *
	 * @param e  - details of the action event
	 */
	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		owner.startYearChanged();
	}
}
