/*
 * Runnable queued after resizes that regenerates the tile's cached images for its current size,
 * then repaints.
 */
package unnamed;

import java.util.Objects;

/**
 * Re-buildable resize runnable.
 */
final class ResizeRebuildTask implements Runnable {
	private ShimmerTile tile;
	
	ResizeRebuildTask(final ShimmerTile tile) {
		super();
		
		Objects.requireNonNull(tile);
		this.tile = tile;
	}
	
	@Override
	public final void run() {
		tile.rebuildImages();
		tile.repaint();
	}
}
