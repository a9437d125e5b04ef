/*
 * Routes a button click to the sign-in dialog's exit confirmation. The constructor rejects a null
 * dialog, so actionPerformed can call it directly.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ExitButtonListener
implements ActionListener
{
	private SignInDialog dialog;

	ExitButtonListener(final SignInDialog dialog)
	{
		Objects.requireNonNull(dialog);
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		dialog.confirmExit();
	}
}
