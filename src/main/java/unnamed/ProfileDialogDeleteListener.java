package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * An action listener that forwards actions to the birth month handler of a
 * profile editor dialog.
 *
 */
final class ProfileDialogDeleteListener implements ActionListener
{
	/**
	 * The profile editor dialog that this button listener is bound to.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new button listener.
	 *
	 * @param owner0  - the profile editor dialog for which this listener is bound
	 */
	ProfileDialogDeleteListener(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Notifies the dialog that the birth month has changed.
	 *
	 * @param e  - an object that describes the action event
	 */
	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		owner.birthMonthChanged();
	}
}
