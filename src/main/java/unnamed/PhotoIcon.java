/*
 * Paints a filled rounded square with a right-pointing triangle cut out of it, drawn as one path.
 * The path is laid out on a 42-unit design grid, scaled to the icon size and shifted by the
 * offsets. The path coordinates run from 4 to 46 units.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class PhotoIcon implements Icon {
	private int width;
	private int height;

	private int offsetX;
	private int offsetY;

	public PhotoIcon() {
		// The default size equals the design grid, so the scale is exactly 1.
		this(42, 42, 0, 0);
	}

	public PhotoIcon(final int width, final int height, final int offsetX, final int offsetY) {
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public final int getIconHeight() {
		return height;
	}

	@Override
	public final int getIconWidth() {
		return width;
	}

	@Override
	public final void paintIcon(final Component c, final Graphics g, final int x, final int y) {
		// Taking the smaller ratio keeps the shape's proportions; for example, 42 by 28 gives
		// min(1.0, 0.667), or 0.667, and 21 by 21 gives 0.5.
		final double scale = Math.min(width / 42d, height / 42d);
		final Graphics2D g2d = (Graphics2D) g;

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

		// Offsets shift the drawing within the area Swing assigns the icon, without changing its
		// reported size.
		final int paintX = x + offsetX;
		final int paintY = y + offsetY;

		final GeneralPath photo = new GeneralPath();

		photo.moveTo((scale * 9.0) + paintX, (scale * 46.0) + paintY);
		photo.lineTo((scale * 41.0) + paintX, (scale * 46.0) + paintY);
		// Each curveTo rounds one corner with a radius of 5 units, as from (41,46) to (46,41).
		photo.curveTo((scale * 43.761) + paintX, (scale * 46.0) + paintY,
				(scale * 46.0) + paintX, (scale * 43.761) + paintY,
				(scale * 46.0) + paintX, (scale * 41.0) + paintY);
		photo.lineTo((scale * 46.0) + paintX, (scale * 9.0) + paintY);
		photo.curveTo((scale * 46.0) + paintX, (scale * 6.2390003) + paintY,
				(scale * 43.761) + paintX, (scale * 4.0) + paintY,
				(scale * 41.0) + paintX, (scale * 4.0) + paintY);
		photo.lineTo((scale * 9.0) + paintX, (scale * 4.0) + paintY);
		photo.curveTo((scale * 6.239) + paintX, (scale * 4.0) + paintY,
				(scale * 4.0) + paintX, (scale * 6.239) + paintY,
				(scale * 4.0) + paintX, (scale * 9.0) + paintY);
		photo.lineTo((scale * 4.0) + paintX, (scale * 41.0) + paintY);
		photo.curveTo((scale * 4.0) + paintX, (scale * 43.761) + paintY,
				(scale * 6.239) + paintX, (scale * 46.0) + paintY,
				(scale * 9.0) + paintX, (scale * 46.0) + paintY);
		photo.closePath();

		// This triangle's points go around in the opposite direction to the outer outline, so
		// under the path's default non-zero winding rule it is left unfilled as a hole.
		photo.moveTo((scale * 34.0) + paintX, (scale * 25.0) + paintY);
		photo.lineTo((scale * 20.0) + paintX, (scale * 34.0) + paintY);
		photo.lineTo((scale * 20.0) + paintX, (scale * 16.0) + paintY);
		photo.lineTo((scale * 34.0) + paintX, (scale * 25.0) + paintY);
		photo.closePath();

		// Black is passed through the theme adapter, so the fill can follow the current theme.
		g2d.setPaint(ThemeColors2.adaptColor(Color.BLACK));
		g2d.fill(photo);
	}
}
