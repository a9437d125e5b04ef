/*
 * Forwards mouse presses and releases alike to the report panel's showPopupMenu. Both are passed
 * on because platforms differ in which of the two is reported as the popup trigger.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class CanvasMouseListener extends MouseAdapter {

	private ReportPanel owner;

	CanvasMouseListener(final ReportPanel owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void mousePressed(final MouseEvent event) {
		// The whole event goes along, so the panel gets its position and trigger flag.
		owner.showPopupMenu(event);
	}

	@Override
	public final void mouseReleased(final MouseEvent event) {
		owner.showPopupMenu(event);
	}
}
