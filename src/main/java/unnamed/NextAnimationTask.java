/*
 * Timer task that calls the tile's runShimmerTimer when run, stopping and restarting the repeating
 * shimmer ticks.
 */
package unnamed;

import java.util.Objects;
import java.util.TimerTask;

/**
 * Next animation task.
 */
final class NextAnimationTask extends TimerTask {
	private ShimmerTile tile;
	
	NextAnimationTask(final ShimmerTile tile) {
		super();
		
		Objects.requireNonNull(tile);
		this.tile = tile;
	}
	
	@Override
	public final void run() {
		tile.runShimmerTimer();
	}
}
