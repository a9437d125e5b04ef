/*
 * Mouse enter and exit events flip the tile's hovered flag, then rebuild its cached images and
 * request a repaint, so the gradient colors and the outline switch as the pointer crosses the
 * tile.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

/**
 * Mouse listener that toggles the tile's hover state and rebuilds its images.
 */
final class HoverListener extends MouseAdapter {
	private ShimmerTile tile;
	
	HoverListener(final ShimmerTile tile) {
		super();
		
		Objects.requireNonNull(tile);
		this.tile = tile;
	}
	
	@Override
	public final void mouseExited(final MouseEvent event) {
		super.mouseExited(event);
		
		tile.hovered = false;
		tile.rebuildImages();
		tile.repaint();
		
	}
	
	@Override
	public final void mouseEntered(final MouseEvent event) {
		super.mouseEntered(event);
		
		tile.hovered = true;
		tile.rebuildImages();
		tile.repaint();
	}
}
