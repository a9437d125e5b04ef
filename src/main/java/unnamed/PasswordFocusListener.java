/*
 * Selects the whole text of a field when it gains focus and collapses the selection when focus
 * leaves. Both steps go through static SignInDialog helpers that cast the event's component to
 * JTextField.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class PasswordFocusListener
extends FocusAdapter
{
	private SignInDialog dialog;

	PasswordFocusListener(final SignInDialog dialog)
	{
		Objects.requireNonNull(dialog);
		this.dialog = dialog;
	}

	@Override
	public final void focusGained(FocusEvent e)
	{
		final SignInDialog dialog = this.dialog;

		SignInDialog.selectText(e);
	}

	@Override
	public final void focusLost(FocusEvent e)
	{
		final SignInDialog dialog = this.dialog;

		SignInDialog.deselectText(e);
	}
}
