/*
 * Attaches to a popup menu on behalf of the main window, but none of the three popup events has
 * any effect: the cancel and invisible handlers are empty, and the visible handler only copies the
 * owner into a local.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class EmptyPopupListener implements PopupMenuListener {
	private MainWindow owner;

	EmptyPopupListener(MainWindow owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void popupMenuCanceled(PopupMenuEvent event) {}

	@Override
	public final void popupMenuWillBecomeInvisible(PopupMenuEvent event) {}

	@Override
	public final void popupMenuWillBecomeVisible(PopupMenuEvent event) {
		MainWindow owner = this.owner;
	}
}
