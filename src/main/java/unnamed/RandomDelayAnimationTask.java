package unnamed;

import java.util.Objects;
import java.util.TimerTask;

/**
 * Animation task to run with a random delay between 6 and 36 seconds.
 */
final class RandomDelayAnimationTask extends TimerTask {
	private ShimmerTile tile;
	
	RandomDelayAnimationTask(final ShimmerTile tile) {
		super();
		
		Objects.requireNonNull(tile);
		this.tile = tile;
	}
	
	@Override
	public final void run() {
		tile.runShimmerTimer();
	}
}
