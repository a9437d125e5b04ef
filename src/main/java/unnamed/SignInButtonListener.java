/*
 * Routes a button click to the sign-in dialog's password check. The constructor rejects a null
 * dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SignInButtonListener
implements ActionListener
{
	private SignInDialog dialog;

	SignInButtonListener(final SignInDialog dialog)
	{
		Objects.requireNonNull(dialog);
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		dialog.trySignIn();
	}
}
