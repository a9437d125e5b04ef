/*
 * Forwards combo box actions to the sign-in dialog so it recomputes whether the chosen profile
 * needs a password. The constructor rejects a null dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ProfileChangeListener
implements ActionListener
{
	private SignInDialog dialog;

	ProfileChangeListener(final SignInDialog dialog)
	{
		Objects.requireNonNull(dialog);
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		dialog.onProfileChanged();
	}
}
