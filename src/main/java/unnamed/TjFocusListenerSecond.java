package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * <p>
 * A further focus listener of a basic profile dialog that selects text when
 * a component gains focus and deselects it when focus is lost.
 *
 */
final class TjFocusListenerSecond extends FocusAdapter
{
	/**
	 * The profile dialog that this focus listener is bound to.
	 */
	private BasicProfileDialog owner;

	/**
	 * Creates a new focus listener.
	 *
	 * @param owner0  - the profile dialog which this listener is bound to
	 */
	TjFocusListenerSecond(final BasicProfileDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Selects all text of the component that gained focus.
	 *
	 * @param e  - details of the focus event, namely the object generating
	 *             the focus event
	 */
	@Override
	public final void focusGained(final FocusEvent e)
	{
		BasicProfileDialog.selectAllOnFocus(e);
	}

	/**
	 * Deselects the text of the component that lost focus.
	 *
	 * @param e  - details of the focus event, namely the object generating
	 *             the focus event
	 */
	@Override
	public final void focusLost(final FocusEvent e)
	{
		BasicProfileDialog.deselectFieldText(e);
	}
}
