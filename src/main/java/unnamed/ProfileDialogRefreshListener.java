package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * A button listener that asks a profile editor dialog to print the list of
 * all user profiles.
 *
 */
final class ProfileDialogRefreshListener implements ActionListener
{
	/**
	 * The profile editor dialog that this listener binds to.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new button listener.
	 *
	 * @param owner0  - the profile editor dialog that this listener binds to
	 */
	ProfileDialogRefreshListener(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Prints the list of all user profiles.
	 *
	 * @param e  - an object that describes the action event
	 */
	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		owner.printAllProfiles();
	}
}
