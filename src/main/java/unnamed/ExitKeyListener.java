/*
 * Asks the sign-in dialog to confirm exit when Enter is pressed on the component it listens to and
 * ignores every other key. The constructor rejects a null dialog.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class ExitKeyListener
extends KeyAdapter
{
	private SignInDialog dialog;

	ExitKeyListener(final SignInDialog dialog)
	{
		Objects.requireNonNull(dialog);
		this.dialog = dialog;
	}

	@Override
	public final void keyPressed(KeyEvent e)
	{
		final SignInDialog dialog = this.dialog;
		if(e.getKeyCode() == KeyEvent.VK_ENTER)
			dialog.confirmExit();
	}
}
