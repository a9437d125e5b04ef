package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * A profile delete command button listener.
 *
 */
final class ProfileDialogHelpListener implements ActionListener
{
	/**
	 * The profile editor dialog that provides a context for this listener.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new delete profile listener that binds to the specified profile editor
	 * dialog.
	 *
	 * @param owner0  - the profile editor dialog that provides a context for this listener
	 */
	ProfileDialogHelpListener(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Asks the dialog to delete the profile.
	 *
	 * @param e  - an object that describes the action that calls this listener event
	 */
	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		owner.deleteProfile();
	}
}
