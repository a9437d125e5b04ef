/*
 * Starts the dialog's sign-in check when Enter is pressed on the component it listens to and
 * ignores all other keys. The constructor rejects a null dialog.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class SignInKeyListener
extends KeyAdapter
{
	private SignInDialog dialog;

	SignInKeyListener(final SignInDialog dialog)
	{
		Objects.requireNonNull(dialog);
		this.dialog = dialog;
	}

	@Override
	public final void keyPressed(KeyEvent e)
	{
		final SignInDialog dialog = this.dialog;
		if(e.getKeyCode() == KeyEvent.VK_ENTER)
			dialog.trySignIn();
	}
}
