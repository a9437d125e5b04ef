package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * A button listener that asks a profile editor dialog to choose a profile
 * image.
 *
 */
final class ProfileDialogExportListener implements ActionListener
{
	/**
	 * The profile editor dialog that provides context for this listener.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new listener that binds to the specified
	 * profile editor dialog.
	 *
	 * @param owner0  - the profile editor dialog that provides context for this listener
	 */
	ProfileDialogExportListener(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Lets the dialog choose a profile image.
	 *
	 * @param e  - event object that describes the action event
	 */
	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		owner.addImage();
	}
}
