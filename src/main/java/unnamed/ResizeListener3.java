/*
 * Calls the main window's updateSmallCalendarLayout each time the watched component is resized;
 * other component events fall to ComponentAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class ResizeListener3 extends ComponentAdapter {
	private MainWindow owner;

	ResizeListener3(MainWindow owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void componentResized(ComponentEvent event) {
		MainWindow owner = this.owner;
		owner.updateSmallCalendarLayout();
	}
}
