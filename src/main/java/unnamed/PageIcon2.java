/*
 * A Swing icon that fills one vector shape in a single colour: a rounded square ring, and inside
 * it an outlined vertical bar joined to an outlined triangle. paintIcon builds the whole outline
 * as one GeneralPath in 42-unit design coordinates, scales it uniformly to the icon size, shifts
 * it by the paint position plus a fixed offset, and fills it. The size and offset fields are fixed
 * at construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class PageIcon2 implements Icon {
	/**
	 * Reported to Swing as the icon size, and also the input to the drawing scale in paintIcon.
	 */
	private int width, height;
	/**
	 * Added to the paint position to shift the drawing; they do not change the reported size.
	 */
	private int offsetX, offsetY;

	public PageIcon2() {
		// At 42x42 the scale is exactly 1, so design units map one to one onto pixels.
		this(42, 42, 0, 0);
	}

	/**
	 * Offsets may be negative or positive, because they are simply added to x and y.
	 */
	public PageIcon2(int width, int height, int offsetX, int offsetY) {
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
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		// the shape is designed on a 42x42 grid and scaled to the icon size
		double _scaling = Math.min(width / 42D, height / 42D);
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		// The passed Graphics must be a Graphics2D, or the casts above throw ClassCastException.
		int _tx = x + offsetX, _ty = y + offsetY;
		Graphics2D _g2d = (Graphics2D) g;
		Graphics2D _2D2 = _g2d;
		double _scl = _scaling;
		Graphics2D g2 = _2D2;
		double scl = _scl;
		int tx = _tx, ty = _ty;
		GeneralPath _path = new GeneralPath();
		// Outer rounded square, traced top, left, bottom, right, spanning design units 4 to 46.
		_path.moveTo(scl * 9.0D + tx, scl * 4.0D + ty);
		_path.curveTo(scl * 6.250484D + tx, scl * 4.0D + ty, scl * (double) 4.0f + tx, scl * 6.250484D
				+ ty, scl * (double) 4.0f + tx, scl * 9.0D + ty);
		_path.lineTo(scl * (double) 4.0f + tx, scl * 41.0D + ty);
		_path.curveTo(scl * (double) 4.0f + tx, scl * 43.749516D + ty,
				scl * 6.250484D + tx, scl * (double) 46.0f + ty, scl * 9.0D + tx, scl * (double) 46.0f + ty);
		_path.lineTo(scl * 41.0D + tx, scl * (double) 46.0f + ty);
		_path.curveTo(scl * 43.749516D + tx,
				scl * (double) 46.0f + ty, scl * (double) 46.0f + tx,
				scl * 43.749516D + ty, scl * (double) 46.0f + tx, scl * 41.0D + ty);
		_path.lineTo(scl * (double) 46.0f + tx, scl * 9.0D + ty);
		_path.curveTo(scl * (double) 46.0f + tx, scl * 6.250484D
				+ ty, scl * 43.749516D + tx, scl * (double) 4.0f + ty, scl * 41.0D + tx, scl * (double) 4.0f
				+ ty);
		_path.lineTo(scl * 9.0D + tx, scl * (double) 4.0f + ty);
		_path.closePath();
		// Inner rounded square, traced in the opposite direction; under GeneralPath's default
		// non-zero winding rule it cuts a hole, leaving a 2-unit ring.
		_path.moveTo(scl * 9.0D + tx, scl * (double) 6.0f + ty);
		_path.lineTo(scl * 41.0D + tx, scl * (double) 6.0f + ty);
		_path.curveTo(scl * 42.668484D + tx, scl * (double) 6.0f + ty,
				scl * (double) 44.0f + tx, scl * 7.3315163D + ty, scl * (double) 44.0f + tx, scl * 9.0D + ty);
		_path.lineTo(scl * (double) 44.0f + tx, scl * 41.0D + ty);
		_path.curveTo(scl * (double) 44.0f + tx, scl * 42.668484D
				+ ty, scl * 42.668484D + tx, scl * (double) 44.0f + ty, scl * 41.0D + tx, scl * (double) 44.0f
				+ ty);
		_path.lineTo(scl * 9.0D + tx, scl * (double) 44.0f + ty);
		_path.curveTo(scl * 7.3315163D + tx, scl * (double) 44.0f
				+ ty, scl * (double) 6.0f + tx, scl * 42.668484D + ty, scl * (double) 6.0f + tx, scl * 41.0D
				+ ty);
		_path.lineTo(scl * (double) 6.0f + tx, scl * 9.0D + ty);
		_path.curveTo(scl * (double) 6.0f + tx, scl * 7.3315163D + ty,
				scl * 7.3315163D + tx, scl * (double) 6.0f + ty, scl * 9.0D + tx, scl * (double) 6.0f + ty);
		_path.closePath();
		// Bar and triangle traced as one outline: bar from x 15 to 21, triangle pointing left with
		// its tip at x 21.
		_path.moveTo(scl * 35.0D + tx, scl * 14.167969D + ty);
		_path.lineTo(scl * (double) 21.0f + tx, scl * 23.167969D + ty);
		_path.lineTo(scl * (double) 21.0f + tx, scl * 15.0D + ty);
		_path.lineTo(scl * (double) 15.0f + tx, scl * 15.0D + ty);
		_path.lineTo(scl * (double) 15.0f + tx, scl * 35.0D + ty);
		_path.lineTo(scl * (double) 21.0f + tx, scl * 35.0D + ty);
		_path.lineTo(scl * (double) 21.0f + tx, scl * 34.0D + ty);
		_path.lineTo(scl * (double) 21.0f + tx, scl * 26.832031D + ty);
		_path.lineTo(scl * 35.0D + tx, scl * 35.83203D + ty);
		_path.lineTo(scl * 35.0D + tx, scl * 14.167969D + ty);
		_path.closePath();
		// Traced opposite to the outline above, so it hollows the bar and leaves 2-unit walls.
		_path.moveTo(scl * 17.0D + tx, scl * (double) 17.0f + ty);
		_path.lineTo(scl * 19.0D + tx, scl * (double) 17.0f + ty);
		_path.lineTo(scl * 19.0D + tx, scl * 23.167969D + ty);
		_path.lineTo(scl * 19.0D + tx, scl * 26.832031D + ty);
		_path.lineTo(scl * 19.0D + tx, scl * (double) 33.0f + ty);
		_path.lineTo(scl * 17.0D + tx, scl * (double) 33.0f + ty);
		_path.lineTo(scl * 17.0D + tx, scl * (double) 17.0f + ty);
		_path.closePath();
		// Likewise a reversed triangle that hollows the triangle part.
		_path.moveTo(scl * 33.0D + tx, scl * 17.832031D + ty);
		_path.lineTo(scl * (double) 33.0f + tx, scl * 32.16797D + ty);
		_path.lineTo(scl * 21.84961D + tx, scl * (double) 25.0f + ty);
		_path.lineTo(scl * (double) 33.0f + tx, scl * 17.832031D + ty);
		_path.closePath();
		g2.setPaint(ThemeColors2.adaptColor(Color.BLACK));
		g2.fill(_path);
	}
}
