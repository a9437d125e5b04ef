package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * Removes the profile image after the user confirms.
 *
 */
final class RemoveImageListener implements ActionListener
{
	/**
	 * The profile editor dialog that this listener is bound to.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new listener that removes the current profile image photo
	 * from the specified window.
	 *
	 * @param owner0  - the profile editor dialog used as a context for the remove action
	 */
	RemoveImageListener(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Asks for confirmation and, if confirmed, removes the profile photo.
	 *
	 * @param e  - details of the action event requesting removal of the
	 *             current photo
	 */
	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		final ConfirmDialog dialog = new ConfirmDialog(owner.ownerWindow,
			"Remove Image", "<html><b>Are you sure you want to " +
			"remove this image?</b></html>");
		dialog.setVisible(true);

		// A result of 1 means the user confirmed
		if (dialog.result == 1)
		{
			owner.profilePhoto = null;
			owner.refreshPhoto();
		}
	}
}
