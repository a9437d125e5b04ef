package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

/**
 * <p>
 * Another mouse listener that passes presses and releases to the photo menu
 * handler of a profile editor dialog.
 *
 */
final class ProfileMouseListenerAlt extends MouseAdapter
{
	/**
	 * The profile editor dialog that this listener is bound to.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new mouse listener used by the specified owner.
	 *
	 * @param owner0  - the profile editor dialog used as a context for the new
	 *                  mouse listener
	 */
	ProfileMouseListenerAlt(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Passes the mouse press to the dialog's photo menu handler.
	 *
	 * @param e  - event object that describes the mouse press event
	 */
	@Override
	public final void mousePressed(final MouseEvent e)
	{
		owner.showPhotoMenu(e);
	}

	/**
	 * Passes the mouse release to the dialog's photo menu handler.
	 *
	 * @param e  - details of the mouse event, namely the object
	 *             generating the event
	 */
	@Override
	public final void mouseReleased(final MouseEvent e)
	{
		owner.showPhotoMenu(e);
	}
}
