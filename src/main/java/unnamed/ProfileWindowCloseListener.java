package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

/**
 * <p>
 * Window listener that checks for pending changes when the profile editor
 * dialog is closing and, if closing is allowed, saves the database and
 * disposes the dialog.
 *
 */
final class ProfileWindowCloseListener extends WindowAdapter
{
	/**
	 * The profile editor dialog that this listener is associated with.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new window listener for the given dialog.
	 *
	 * @param owner0  - the profile editor dialog used as a context for this listener
	 */
	ProfileWindowCloseListener(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Checks for pending changes; if the dialog may close, saves the
	 * database, hides the dialog and disposes it.
	 *
	 * @param e  - an object that describes the window event
	 */
	@Override
	public final void windowClosing(final WindowEvent e)
	{
		owner.checkModifyPending();

		if (owner.modifyAllowed)
		{
			owner.appContext.userProfiles.save();
			owner.setVisible(false);
			owner.dispose();
		}
	}
}
