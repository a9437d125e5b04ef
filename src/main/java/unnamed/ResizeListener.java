/*
 * On each resize, queues the shared rebuild task on the Swing event thread, so the tile's cached
 * images are regenerated at the new size after the resize event has been handled.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

import javax.swing.SwingUtilities;

/**
 * Resize listener which uses the re-buildable runnable.
 */
final class ResizeListener extends ComponentAdapter {
	private ResizeRebuildTask rebuildTask;
	
	ResizeListener(final ShimmerTile tile, final ResizeRebuildTask rebuildTask) {
		super();
		
		this.rebuildTask = rebuildTask;
		Objects.requireNonNull(tile);
	}
	
	@Override
	public final void componentResized(final ComponentEvent event) {
		super.componentResized(event);
		
		try {
			SwingUtilities.invokeLater(rebuildTask);
		} catch (Exception ex) { }
	}
}
