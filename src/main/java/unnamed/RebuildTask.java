/*
 * Runnable that regenerates the tile's cached gradient images and then requests a repaint;
 * updateUI queues it on the event thread.
 */
package unnamed;

import java.util.Objects;

/**
 * Rebuildable runnable which calls ShimmerTile.rebuildImages().
 */
final class RebuildTask implements Runnable {
	private ShimmerTile tile;
	
	RebuildTask(final ShimmerTile tile) {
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
