package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

/**
 * <p>
 * A mouse listener that passes presses and releases to the photo menu
 * handler of a profile editor dialog.
 *
 */
final class ProfileMouseListener extends MouseAdapter
{
	/**
	 * The profile editor dialog which this listener is bound to.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new mouse listener for the specified profile editor dialog.
	 *
	 * @param owner0  - the profile editor dialog which the listener will
	 *                  be bound to
	 */
	ProfileMouseListener(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Passes the mouse press to the dialog's photo menu handler.
	 *
	 * @param e  - an object that describes the mouse event
	 */
	@Override
	public final void mousePressed(final MouseEvent e)
	{
		owner.showPhotoMenu(e);
	}

	/**
	 * Passes the mouse release to the dialog's photo menu handler.
	 *
	 * @param e  - an object that describes the mouse event
	 */
	@Override
	public final void mouseReleased(final MouseEvent e)
	{
		owner.showPhotoMenu(e);
	}
}
