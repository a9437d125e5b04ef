package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Timer action that advances the tile's shimmer offset and repaints it,
 * reversing direction and scheduling the next run at either end.
 */
final class ShimmerTickAction extends AbstractAction {
	
	private ShimmerTile tile = null;
	
	public ShimmerTickAction(final ShimmerTile tile) {
		this.tile = tile;
	}
	
	/**
	 * Repaint the background tile upon timer activation.
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		final ShimmerTile tile = this.tile;
		
		tile.shimmerOffset += tile.shimmerDirection;
		if (tile.shimmerOffset <= 0 || tile.shimmerOffset >= tile.cachedHeight) {
			
			tile.scheduled = false;
			tile.shimmerDirection = -tile.shimmerDirection;
			
			if (tile.repaintTimer != null) {
				tile.repaintTimer.stop();
			}
			
			if (tile.isShowing()) {
				int time;
				if (tile.shimmerOffset > 0) {
					time = 10000;
				} else {
					time = 1000 * (tile.random.nextInt(31) + 6);
				}
				tile.animationTimer.schedule(new NextAnimationTask(tile), time);
				tile.scheduled = true;
			} else {
				tile.shimmerOffset = 0;
				tile.shimmerDirection = 1;
			}
		}
		
		tile.repaint();
	}
}
