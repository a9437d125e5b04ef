package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

/**
 * Document icon, filled with a theme-adapted dark color.
 * 
 */
public final class TintedDocumentIcon implements Icon {

	/**
	 * Width of the icon.
	 */
	private int width;

	/**
	 * Height of the icon.
	 */
	private int height;

	/**
	 * X offset for painting the icon.
	 */
	private int offsetX;

	/**
	 * Y offset for painting the icon.
	 */
	private int offsetY;

	/**
	 * Construct an icon.
	 */
	public TintedDocumentIcon() {
		this(10, 12, 0, 0);
	}

	/**
	 * Construct an icon with the given size and offset.
	 * 
	 * @param width
	 *            Icon width.
	 * @param height
	 *            Icon height.
	 * @param x
	 *            X offset in the paint context.
	 * @param y
	 *            Y offset in the paint context.
	 */
	public TintedDocumentIcon(final int width, final int height, final int x,
			final int y) {
		this.width = width;
		this.height = height;
		this.offsetX = x;
		this.offsetY = y;
	}

	/**
	 * Get the height.
	 * 
	 * @return Height.
	 */
	@Override
public final int getIconHeight() {
		return this.height;
	}

	/**
	 * Get the width.
	 * 
	 * @return Width.
	 */
	@Override
public final int getIconWidth() {
		return this.width;
	}

	/**
	 * Paint the icon.
	 * 
	 * @param context
	 *            Paint context.
	 * @param g
	 *            Negotiated graphics object.
	 * @param x
	 *            X coordinate of the icon.
	 * @param y
	 *            Y coordinate of the icon.
	 */
	@Override
public final void paintIcon(final Component context, final Graphics g,
			final int x, final int y) {

		// Determine scaling factor.

		final double scale = Math.min(this.width / 10D, this.height / 12D);

		// Get graphics.

		final Graphics2D g2 = (Graphics2D) g;

		// Set hints.

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
				RenderingHints.VALUE_STROKE_PURE);

		// Compute the origin.

		final int px = x + this.offsetX;
		final int py = y + this.offsetY;

		// Build the path.

		GeneralPath paxl = new GeneralPath();
		paxl.moveTo(4.0002923 * scale + px, 4.0852494 * scale + py);
		paxl.lineTo(3.9999998 * scale + px, 10.5 * scale + py);
		paxl.curveTo(3.9999998 * scale + px, 11.825483 * scale + py,
				5.0315356 * scale + px, 12.910039 * scale + py,
				6.3356237 * scale + px, 12.994682 * scale + py);
		paxl.lineTo(6.4999995 * scale + px, 13.0 * scale + py);
		paxl.lineTo(10.914398 * scale + px, 13.000703 * scale + py);
		paxl.curveTo(10.7082815 * scale + px, 13.5829315 * scale + py,
				10.152846 * scale + px, 14.0 * scale + py,
				9.5 * scale + px, 14.0 * scale + py);
		paxl.lineTo(6.0 * scale + px, 14.0 * scale + py);
		paxl.curveTo(4.343146 * scale + px, 14.0 * scale + py,
				3.0 * scale + px, 12.656855 * scale + py, 3.0 * scale + px,
				11.0 * scale + py);
		paxl.lineTo(3.0 * scale + px, 5.5 * scale + py);
		paxl.curveTo(3.0 * scale + px, 4.8467813 * scale + py,
				3.4175434 * scale + px, 4.2910852 * scale + py,
				4.0002923 * scale + px, 4.0852494 * scale + py);
		paxl.closePath();
		paxl.moveTo(11.5 * scale + px, 2.0 * scale + py);
		paxl.curveTo(12.328427 * scale + px, 2.0 * scale + py,
				13.0 * scale + px, 2.671573 * scale + py, 13.0 * scale + px,
				3.5 * scale + py);
		paxl.lineTo(13.0 * scale + px, 10.5 * scale + py);
		paxl.curveTo(13.0 * scale + px, 11.328427 * scale + py,
				12.328427 * scale + px, 12.0 * scale + py,
				11.5 * scale + px, 12.0 * scale + py);
		paxl.lineTo(6.5 * scale + px, 12.0 * scale + py);
		paxl.curveTo(5.6715727 * scale + px, 12.0 * scale + py,
				5.0 * scale + px, 11.328427 * scale + py, 5.0 * scale + px,
				10.5 * scale + py);
		paxl.lineTo(5.0 * scale + px, 3.5 * scale + py);
		paxl.curveTo(5.0 * scale + px, 2.671573 * scale + py,
				5.6715727 * scale + px, 2.0 * scale + py, 6.5 * scale + px,
				2.0 * scale + py);
		paxl.closePath();
		paxl.moveTo(11.5 * scale + px, 3.0 * scale + py);
		paxl.lineTo(6.5 * scale + px, 3.0 * scale + py);
		paxl.curveTo(6.223858 * scale + px, 3.0 * scale + py,
				6.0 * scale + px, 3.2238576 * scale + py, 6.0 * scale + px,
				3.5 * scale + py);
		paxl.lineTo(6.0 * scale + px, 10.5 * scale + py);
		paxl.curveTo(6.0 * scale + px, 10.776142 * scale + py,
				6.2238574 * scale + px, 11.0 * scale + py, 6.5 * scale + px,
				11.0 * scale + py);
		paxl.lineTo(11.5 * scale + px, 11.0 * scale + py);
		paxl.curveTo(11.776142 * scale + px, 11.0 * scale + py,
				12.0 * scale + px, 10.776142 * scale + py,
				12.0 * scale + px, 10.5 * scale + py);
		paxl.lineTo(12.0 * scale + px, 3.5 * scale + py);
		paxl.curveTo(12.0 * scale + px, 3.2238576 * scale + py,
				11.776142 * scale + px, 3.0 * scale + py,
				11.5 * scale + px, 3.0 * scale + py);
		paxl.closePath();

		// Paint the icon.

		final Color color = ThemeColors2.adaptColor(new Color(0x212121));
		g2.setPaint(color);
		g2.fill(paxl);
	}

}
