package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * A button listener that closes a message dialog.
 *
 */
final class MessageDialogCloseListener implements ActionListener
{
	/**
	 * The message dialog object that is associated with this listener.
	 */
	private ConfirmationDialog dialog;

	/**
	 * Creates a new button listener associated with the specified message dialog
	 * object.
	 *
	 * @param dialog0  - the message dialog object that provides context to this listener
	 */
	MessageDialogCloseListener(final ConfirmationDialog dialog0)
	{
		super();

		Objects.requireNonNull(dialog0);
		dialog = dialog0;
	}

	/**
	 * Hides the message dialog when the button is clicked.
	 *
	 * @param e  - an object that describes the action event to which
	 *             the button responds
	 */
	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		dialog.setVisible(false);
	}
}
