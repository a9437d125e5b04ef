/*
 * Window listener registered on the sign-in dialog. It holds that dialog, rejects null at
 * construction, and overrides only windowClosing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class SignInWindowListener
extends WindowAdapter
{
	private SignInDialog dialog;

	SignInWindowListener(final SignInDialog dialog)
	{
		Objects.requireNonNull(dialog);
		this.dialog = dialog;
	}

	@Override
	public final void windowClosing(WindowEvent e)
	{
		final SignInDialog dialog = this.dialog;
	}
}
