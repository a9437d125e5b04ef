/*
 * Each time the watched component is resized, recomputes the small calendar's layout on the main
 * window; other component events keep ComponentAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class WindowResizeListener extends ComponentAdapter{
	private MainWindow owner;
	WindowResizeListener(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void componentResized(ComponentEvent e) {
		owner.updateSmallCalendarLayout();
	}
}
