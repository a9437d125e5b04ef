package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * <p>
 * A focus listener of a basic profile dialog that forwards focus gain and
 * focus loss to the dialog's field text handlers.
 *
 */
final class TjPanelFocusListener extends FocusAdapter
{
	/**
	 * The profile dialog that this focus listener is associated with.
	 */
	private BasicProfileDialog owner;

	/**
	 * Creates a new focus listener.
	 *
	 * @param owner0  - the profile dialog for which this focus listener behavior is created
	 */
	TjPanelFocusListener(final BasicProfileDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Selects all text of the field that gained focus.
	 *
	 * @param e  - details of the focus event, namely the object generating
	 *             the event
	 */
	@Override
	public final void focusGained(final FocusEvent e)
	{
		BasicProfileDialog.SpPanelEnter(e);
	}

	/**
	 * Handles the field that has lost focus.
	 *
	 * @param e  - details of the focus event, namely the object generating
	 *             the event
	 */
	@Override
	public final void focusLost(final FocusEvent e)
	{
		BasicProfileDialog.SpPanelExit(e);
	}
}
