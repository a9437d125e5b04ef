/*
 * Paints a scalable, single-color glyph of three hollow, rounded vertical columns that share a
 * bottom edge and get shorter from left to right. Size and offsets are fixed at construction.
 * paintIcon derives one uniform scale factor from the size, shifts the origin by the offsets,
 * builds a single GeneralPath and fills it. Each column is an outer rounded outline plus an inner
 * one traced the opposite way, so the fill leaves rings rather than solid bars.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class ColumnsIcon2 implements Icon {
	/**
	 * Returned by getIconWidth and, together with height, sets the drawing scale in paintIcon.
	 */
	private int width;

	private int height;

	/**
	 * Added in pixels to the x passed to paintIcon; it is not multiplied by the scale.
	 */
	private int offsetX;

	private int offsetY;

	/**
	 * These defaults give a scale of exactly 1, so the path's design units map one-to-one to
	 * pixels.
	 */
	public ColumnsIcon2() {
		this(14, 14, 0, 0);
	}

	public ColumnsIcon2(int width, int height, int offsetX, int offsetY) {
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
	public final void paintIcon(Component component, Graphics graphics, int x,
			int y) {
		// Taking the smaller ratio keeps the figure's proportions. A 28 by 21 icon gives min(2.0,
		// 1.5) = 1.5 on both axes, so nothing is stretched. A zero width or height makes the scale
		// 0 and collapses the whole path onto the shifted origin.
		double scale = Math.min(width / 14.0, height / 14.0);

		// The cast needs a Graphics2D; any other Graphics subclass throws ClassCastException here.
		Graphics2D g = (Graphics2D) graphics;
		// These hints are set on the caller's Graphics itself and stay in effect for whatever it
		// paints afterwards.
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
				RenderingHints.VALUE_STROKE_PURE);

		x += offsetX;
		y += offsetY;

		// The dark base color passes through ThemeColors2.adaptColor before it becomes the fill
		// paint.
		g.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));

		// The first three subpaths are the outer outlines, in design units: the left column spans
		// 3 to 7 across and 3 to 17 down, the middle one 8 to 12 by 6 to 17, and the right one 13
		// to 17 by 9 to 17. Each runs top, right side, bottom, left side, with corner curves of
		// radius 2.
		GeneralPath path = new GeneralPath();
		path.moveTo(x + scale * 5, y + scale * 3);
		path.curveTo(x + scale * 6.054362, y + scale * 3, x + scale * 6.918165,
				y + scale * 3.815878, x + scale * 6.9945145, y + scale
						* 4.8507376);
		path.lineTo(x + scale * 7, y + scale * 5);
		path.lineTo(x + scale * 7, y + scale * 15);
		path.curveTo(x + scale * 7, y + scale * 16.10457, x + scale * 6.1045694,
				y + scale * 17, x + scale * 5, y + scale * 17);
		path.curveTo(x + scale * 3.9456382, y + scale * 17, x + scale * 3.0818348,
				y + scale * 16.184122, x + scale * 3.0054858, y + scale
						* 15.149262);
		path.lineTo(x + scale * 3, y + scale * 15);
		path.lineTo(x + scale * 3, y + scale * 5);
		path.curveTo(x + scale * 3, y + scale * 3.8954306, x + scale * 3.8954306,
				y + scale * 3, x + scale * 5, y + scale * 3);
		path.closePath();
		path.moveTo(x + scale * 10, y + scale * 6);
		path.curveTo(x + scale * 11.054361, y + scale * 6, x + scale * 11.918165,
				y + scale * 6.815878, x + scale * 11.994514, y + scale
						* 7.8507376);
		path.lineTo(x + scale * 12, y + scale * 8);
		path.lineTo(x + scale * 12, y + scale * 15);
		path.curveTo(x + scale * 12, y + scale * 16.10457, x + scale * 11.104569,
				y + scale * 17, x + scale * 10, y + scale * 17);
		path.curveTo(x + scale * 8.945639, y + scale * 17, x + scale * 8.081835,
				y + scale * 16.184122, x + scale * 8.005486, y + scale
						* 15.149262);
		path.lineTo(x + scale * 8, y + scale * 15);
		path.lineTo(x + scale * 8, y + scale * 8);
		path.curveTo(x + scale * 8, y + scale * 6.8954306, x + scale * 8.895431,
				y + scale * 6, x + scale * 10, y + scale * 6);
		path.closePath();
		path.moveTo(x + scale * 15, y + scale * 9);
		path.curveTo(x + scale * 16.054361, y + scale * 9, x + scale * 16.918165,
				y + scale * 9.815878, x + scale * 16.994514, y + scale
						* 10.850738);
		path.lineTo(x + scale * 17, y + scale * 11);
		path.lineTo(x + scale * 17, y + scale * 15);
		path.curveTo(x + scale * 17, y + scale * 16.10457, x + scale * 16.10457,
				y + scale * 17, x + scale * 15, y + scale * 17);
		path.curveTo(x + scale * 13.945639, y + scale * 17, x + scale * 13.081835,
				y + scale * 16.184122, x + scale * 13.005486, y + scale
						* 15.149262);
		path.lineTo(x + scale * 13, y + scale * 15);
		path.lineTo(x + scale * 13, y + scale * 11);
		path.curveTo(x + scale * 13, y + scale * 9.895431, x + scale * 13.895431,
				y + scale * 9, x + scale * 15, y + scale * 9);
		path.closePath();
		// Inner outlines sit 1 unit inside each outer one and run top, left side, bottom, right
		// side, the reverse direction. Under GeneralPath's default non-zero winding rule the
		// opposite windings cancel, so each interior stays unfilled and the column shows as a
		// 1-unit ring.
		path.moveTo(x + scale * 5, y + scale * 4);
		path.curveTo(x + scale * 4.487164, y + scale * 4, x + scale * 4.0644927,
				y + scale * 4.38604, x + scale * 4.0067277, y + scale
						* 4.883379);
		path.lineTo(x + scale * 4, y + scale * 5);
		path.lineTo(x + scale * 4, y + scale * 15);
		path.curveTo(x + scale * 4, y + scale * 15.552284, x + scale
				* 4.4477153, y + scale * 16, x + scale * 5, y + scale * 16);
		path.curveTo(x + scale * 5.512836, y + scale * 16, x + scale
				* 5.9355073, y + scale * 15.61396, x + scale * 5.9932723, y
				+ scale * 15.116621);
		path.lineTo(x + scale * 6, y + scale * 15);
		path.lineTo(x + scale * 6, y + scale * 5);
		path.curveTo(x + scale * 6, y + scale * 4.4477153, x + scale
				* 5.5522847, y + scale * 4, x + scale * 5, y + scale * 4);
		path.closePath();
		path.moveTo(x + scale * 10, y + scale * 7);
		path.curveTo(x + scale * 9.4871645, y + scale * 7, x + scale * 9.064493,
				y + scale * 7.38604, x + scale * 9.006728, y + scale * 7.883379);
		path.lineTo(x + scale * 9, y + scale * 8);
		path.lineTo(x + scale * 9, y + scale * 15);
		path.curveTo(x + scale * 9, y + scale * 15.552284, x + scale * 9.447715,
				y + scale * 16, x + scale * 10, y + scale * 16);
		path.curveTo(x + scale * 10.5128355, y + scale * 16, x + scale
				* 10.935507, y + scale * 15.61396, x + scale * 10.993273, y
				+ scale * 15.116621);
		path.lineTo(x + scale * 11.000001, y + scale * 15);
		path.lineTo(x + scale * 11.000001, y + scale * 8);
		path.curveTo(x + scale * 11.000001, y + scale * 7.4477153, x + scale
				* 10.552285, y + scale * 7, x + scale * 10.000001, y + scale * 7);
		path.closePath();
		path.moveTo(x + scale * 15, y + scale * 10);
		path.curveTo(x + scale * 14.4871645, y + scale * 10, x + scale
				* 14.064493, y + scale * 10.38604, x + scale * 14.006727, y
				+ scale * 10.883379);
		path.lineTo(x + scale * 13.999999, y + scale * 11);
		path.lineTo(x + scale * 13.999999, y + scale * 15);
		path.curveTo(x + scale * 13.999999, y + scale * 15.552284, x + scale
				* 14.447715, y + scale * 16, x + scale * 14.999999, y + scale
				* 16);
		path.curveTo(x + scale * 15.512835, y + scale * 16, x + scale
				* 15.935506, y + scale * 15.61396, x + scale * 15.993271, y
				+ scale * 15.116621);
		path.lineTo(x + scale * 15.999999, y + scale * 15);
		path.lineTo(x + scale * 15.999999, y + scale * 11);
		path.curveTo(x + scale * 15.999999, y + scale * 10.447716, x + scale
				* 15.552283, y + scale * 10, x + scale * 14.999999, y + scale
				* 10);
		path.closePath();
		// A single fill paints all six subpaths together; filling them one by one would lose the
		// cancelling that makes the holes.
		g.fill(path);
	}
}
