/*
 * Timer task that, once its delay elapses, calls the tile's runShimmerTimer to start the repeating
 * shimmer ticks.
 */
package unnamed;

import java.util.Objects;
import java.util.TimerTask;

/**
 * Initial animation task.
 */
final class InitialAnimationTask extends TimerTask {
	private ShimmerTile tile;

	InitialAnimationTask(final ShimmerTile tile) {
		super();
		
		Objects.requireNonNull(tile);
		this.tile = tile;
	}
	
	@Override
	public final void run() {
		tile.runShimmerTimer();
	}
}
