/*
 * Paints a filled vector glyph as a Swing Icon of caller-chosen width and height, drawn from glyph
 * units laid out for a 10 by 14 box. paintIcon picks one scale factor from both dimensions and
 * shifts the origin by the vertical offset. It then builds one GeneralPath of three closed
 * subpaths and fills it with a single color. The horizontal offset is always zero, and all fields
 * are set only in the constructor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

/**
 * Document icon.
 */
public final class DocumentIcon7 implements Icon {
	/**
	 * Width.
	 */
	private int width;
	/**
	 * Height.
	 */
	private int height;
	/**
	 * Horizontal offset.
	 */
	private int offsetX;
	/**
	 * Vertical offset.
	 */
	private int offsetY;

	/**
	 * Default-size (fixed) constructor.
	 * The glyph would be located at top-left position.
	 */
	public DocumentIcon7() {
		// Width 10, height 14 and vertical offset 0 make the scale exactly 1.
		this(10, 14, 0);
	}

	/**
	 * Constructor.
	 * @param aWidth Width.
	 * @param aHeight Height.
	 * @param aOffsetY Vertical offset.
	 */
	public DocumentIcon7(int aWidth, int aHeight, int aOffsetY) {
		this.width = aWidth;
		this.height = aHeight;
		// No constructor accepts a horizontal offset, so the glyph can only be shifted vertically.
		this.offsetX = 0;
		this.offsetY = aOffsetY;
	}

	@Override
	public final int getIconHeight() {
		return this.height;
	}

	@Override
	public final int getIconWidth() {
		return this.width;
	}

	/**
	 * The smaller of width/10 and height/14 keeps the aspect ratio: a 20 by 14 icon gives min(2,
	 * 1) = 1, so the glyph is neither stretched nor enlarged. The cast requires a Graphics2D, and
	 * the hints and paint stay set on the caller's Graphics after return.
	 */
	@Override
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		// Calculate scale
		double scale = Math.min(width / 10d, height / 14d);
		// Draw
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
			RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
			RenderingHints.VALUE_STROKE_PURE);
		x += offsetX;
		y += offsetY;
		double d = scale;
		Graphics2D g2 = g2d;
		GeneralPath gp;
		(gp = new GeneralPath()).moveTo(x + d * 5d, y + d);
		// Coordinates are glyph units times d plus the shifted origin. This first subpath is the
		// outer contour, whose straight diagonal from about (12.56, 4.35) to (9.65, 1.44) cuts off
		// the top-right corner.
		gp.curveTo(x + d * 3.89543, y + d, x + d * 3d, y + d * 1.8954301, x + d * 3d, y + d * 3d);
		gp.lineTo(x + d * 3d, y + d * 13);
		gp.curveTo(x + d * 3d, y + d * 14.1046, x + d * 3.89543, y + d * 15d, x + d * 5d, y + d * 15d);
		gp.lineTo(x + d * 11d, y + d * 15);
		gp.curveTo(x + d * 12.1046, y + d * 15d, x + d * 13d, y + d * 14.1046, x + d * 13d, y + d * 13);
		gp.lineTo(x + d * 13, y + d * 5.41421);
		gp.curveTo(x + d * 13, y + d * 5.01639, x + d * 12.842, y + d * 4.63486, x + d * 12.5607, y + d * 4.35355);
		gp.lineTo(x + d * 9.64645, y + d * 1.4393399);
		gp.curveTo(x + d * 9.36514, y + d * 1.1580398, x + d * 8.98361, y + d * 0.9999999, x + d * 8.58579, y + d * 0.9999999);
		gp.closePath();
		// The second subpath runs one unit inside the first and is filled together with it in the
		// same call under the path's default non-zero winding rule.
		gp.moveTo(x + d * 4d, y + d * 3d);
		gp.curveTo(x + d * 4d, y + d * 2.44772, x + d * 4.44772, y + d * 2d, x + d * 5d, y + d * 2d);
		gp.lineTo(x + d *  8d, y + d * 2d);
		gp.lineTo(x + d *  8d, y + d * 4.5);
		gp.curveTo(x + d * 8d, y + d * 5.32843, x + d * 8.67157, y + d * 6d, x + d * 9.5, y + d * 6d);
		gp.lineTo(x + d * 12d, y + d * 6d);
		gp.lineTo(x + d * 12d, y + d * 13);
		gp.curveTo(x + d * 12d, y + d * 13.5522995, x + d * 11.5523, y + d * 14d, x + d * 11d, y + d * 14d);
		gp.lineTo(x + d * 5d, y + d * 14d);
		gp.curveTo(x + d * 4.44772, y + d * 14d, x + d * 4d, y + d * 13.5523, x + d * 4d, y + d * 13);
		gp.closePath();
		// The third subpath is the small region beside the cut corner, bounded by x 9 and y 5.
		gp.moveTo(x + d * 11.7929, y + d * 5d);
		gp.lineTo(x + d * 9.5, y + d * 5d);
		gp.curveTo(x + d * 9.22386, y + d * 5d, x + d * 9d, y + d * 4.77614, x + d * 9d, y + d * 4.5);
		gp.lineTo(x + d * 9d, y + d * 2.20711);
		gp.closePath();
		// Color goes through ThemeColors2.adaptColor as in the other glyph, with a new Color
		// created on every paint.
		g2.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
		g2.fill(gp);
	}
}
