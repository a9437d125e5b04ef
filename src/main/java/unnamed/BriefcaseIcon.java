/*
 * Paints a filled vector glyph as a Swing Icon, sized by a width chosen at construction and a
 * height held at 14. paintIcon derives one scale factor from both dimensions and shifts the
 * caller's origin by the stored offsets. It then builds one GeneralPath from four closed subpaths,
 * with every coordinate multiplied by that factor, and fills it once with one color. The fields
 * are set only in the constructor, so every paint of one instance uses the same size and offsets.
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
 * Vector glyph icon, scaled to the icon size.
 */
public final class BriefcaseIcon implements Icon {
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
	public BriefcaseIcon() {
		// Default width 16 with the fixed height of 14 gives a scale of exactly 1 in paintIcon.
		this(16, 0, 0);
	}

	/**
	 * Constructor.
	 * @param aSize Width (the height is fixed at 14).
	 * @param aOffsetX Horizontal offset.
	 * @param aOffsetY Vertical offset.
	 */
	public BriefcaseIcon(int aSize, int aOffsetX, int aOffsetY) {
		this.width = aSize;
		// Height ignores the arguments, and paintIcon takes the smaller of width/16 and height/14,
		// so a fixed 14 caps the scale at 1: a width of 32 still paints at scale 1, while a width
		// of 8 paints at 0.5.
		this.height = 14;
		this.offsetX = aOffsetX;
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
	 * Requires a Graphics2D, since the cast throws ClassCastException for any other Graphics.
	 */
	@Override
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		// Calculate scale
		double scale = Math.min(width / 16d, height / 14d);
		// Draw
		Graphics2D g2d = (Graphics2D) g;
		// The hints are set on the caller's Graphics itself rather than on a copy, so they stay in
		// effect after this method returns, as does the paint set below.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
			RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
			RenderingHints.VALUE_STROKE_PURE);
		// Offsets are added to the origin supplied by the component, so the glyph moves within the
		// painted area while the reported icon size stays the same.
		x += offsetX;
		y += offsetY;
		double d = scale;
		Graphics2D g2 = g2d;
		GeneralPath gp;
		(gp = new GeneralPath()).moveTo(x + d * 5d, y + d * 4.5);
		// Every coordinate is a glyph-unit value times d plus the shifted origin, so the shape
		// scales uniformly about the point x, y; this is the first of four closed subpaths.
		gp.curveTo(x + d * 5d, y + d * 3.67157, x + d * 5.67157, y + d * 3d, x + d * 6.5, y + d * 3d);
		gp.lineTo(x + d * 13.5, y + d * 3d);
		gp.curveTo(x + d * 14.3284, y + d * 3d, x + d * 15d, y + d * 3.67157, x + d * 15d, y + d * 4.5);
		gp.lineTo(x + d * 15d, y + d * 5d);
		gp.lineTo(x + d * 15.5, y + d * 5d);
		gp.curveTo(x + d * 16.8807, y + d * 5d, x + d * 18d, y + d * 6.11929, x + d * 18d, y + d * 7.5);
		gp.lineTo(x + d * 18d, y + d * 12.5);
		gp.curveTo(x + d * 18d, y + d * 13.3284, x + d * 17.3284, y + d * 14d, x + d * 16.5, y + d * 14d);
		gp.lineTo(x + d * 15d, y + d * 14d);
		gp.lineTo(x + d * 15d, y + d * 15.5);
		gp.curveTo(x + d * 15d, y + d * 16.3284, x + d * 14.3284, y + d * 17d, x + d * 13.5, y + d * 17d);
		gp.lineTo(x + d * 6.5, y + d * 17d);
		gp.curveTo(x + d * 5.67157, y + d * 17d, x + d * 5d, y + d * 16.3284, x + d * 5d, y + d * 15.5);
		gp.lineTo(x + d * 5d, y + d * 14d);
		gp.lineTo(x + d * 3.5, y + d * 14d);
		gp.curveTo(x + d * 2.67157, y + d * 14d, x + d * 2d, y + d * 13.3284, x + d * 2d, y + d * 12.5);
		gp.lineTo(x + d * 2d, y + d * 7.5);
		gp.curveTo(x + d * 2d, y + d * 6.11929, x + d * 3.1192899, y + d * 5d, x + d * 4.5, y + d * 5d);
		gp.lineTo(x + d * 5d, y + d * 5d);
		gp.closePath();
		// The second closed subpath lies inside the first, between y 4 and 5 in glyph units.
		gp.moveTo(x + d * 6d, y + d * 5d);
		gp.lineTo(x + d * 14d, y + d * 5d);
		gp.lineTo(x + d * 14d, y + d * 4.5);
		gp.curveTo(x + d * 14d, y + d * 4.22386, x + d * 13.7761, y + d * 4d, x + d * 13.5, y + d * 4d);
		gp.lineTo(x + d * 6.5,  y + d * 4d);
		gp.curveTo(x + d * 6.22386, y + d * 4d, x + d * 6d, y + d * 4.22386, x + d * 6d, y + d * 4.5);
		gp.closePath();
		// The third and fourth subpaths follow; all four go into the same path and are painted by
		// a single fill call using the path's default non-zero winding rule.
		gp.moveTo(x + d * 5d, y + d * 13d);
		gp.lineTo(x + d * 5d, y + d * 11.5);
		gp.curveTo(x + d * 5d, y + d * 10.6716, x + d * 5.67157, y + d * 10d, x + d * 6.5, y + d * 10d);
		gp.lineTo(x + d * 13.5, y + d * 10d);
		gp.curveTo(x + d * 14.3284, y + d * 10d, x + d * 15d, y + d * 10.6716, x + d * 15d, y + d * 11.5);
		gp.lineTo(x + d * 15d, y + d * 13d);
		gp.lineTo(x + d * 16.5, y + d * 13d);
		gp.curveTo(x + d * 16.7761, y + d * 13d, x + d * 17d, y + d * 12.7761, x + d * 17d, y + d * 12.5);
		gp.lineTo(x + d * 17d, y + d * 7.5);
		gp.curveTo(x + d * 17d, y + d * 6.67157, x + d * 16.3284, y + d * 6d, x + d * 15.5, y + d * 6d);
		gp.lineTo(x + d * 4.5, y + d * 6d);
		gp.curveTo(x + d * 3.67157, y + d * 6d, x + d * 3d, y + d * 6.67157, x + d * 3d, y + d * 7.5);
		gp.lineTo(x + d * 3d, y + d * 12.5);
		gp.curveTo(x + d * 3d, y + d * 12.7761, x + d * 3.22386, y + d * 13d, x + d * 3.5, y + d * 13d);
		gp.closePath();
		gp.moveTo(x + d * 6.5, y + d * 11d);
		gp.curveTo(x + d * 6.22386, y + d * 11d, x + d * 6d, y + d * 11.2239, x + d * 6d, y + d * 11.5);
		gp.lineTo(x + d * 6d, y + d * 15.5);
		gp.curveTo(x + d * 6d, y + d * 15.7761, x + d * 6.22386, y + d * 16d, x + d * 6.5, y + d * 16d);
		gp.lineTo(x + d * 13.5, y + d * 16d);
		gp.curveTo(x + d * 13.7761, y + d * 16d, x + d * 14d, y + d * 15.7761, x + d * 14d, y + d * 15.5);
		gp.lineTo(x + d * 14d, y + d * 11.5);
		gp.curveTo(x + d * 14d, y + d * 11.2239, x + d * 13.7761, y + d * 11d, x + d * 13.5, y + d * 11d);
		gp.closePath();
		// The fixed dark color is passed through ThemeColors2.adaptColor before filling, and a new
		// Color object is created on each paint.
		g2.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
		g2.fill(gp);
	}
}
