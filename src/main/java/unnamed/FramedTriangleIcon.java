/*
 * Paints a rounded-square frame around a right-pointing triangle outline as a Swing icon, scaling
 * a fixed 42-unit design to the size given at construction. The getters report that size, while
 * paintIcon builds one path of four subpaths and fills it in black passed through
 * ThemeColors2.adaptColor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class FramedTriangleIcon implements Icon {
	private int width;
	private int height;
	private int offsetX;
	private int offsetY;

	/**
	 * A 42 by 42 size matches the design units, so paintIcon draws at scale 1.
	 */
	public FramedTriangleIcon() { this(42, 42, 0, 0); }
	public FramedTriangleIcon(int width, int height, int offsetX, int offsetY) {
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public final int getIconHeight() { return this.height; }
	public final int getIconWidth() { return this.width; }
	public final void paintIcon(Component component, Graphics graphics, int x, int y) {
		// Taking the smaller ratio keeps the shape's proportions; width 84 and height 42 give
		// min(2.0, 1.0) = 1.0.
		double scale = Math.min(this.width / 42.0, this.height / 42.0);
		Graphics2D g = (Graphics2D) graphics;

		// These hints are set on the caller's Graphics object itself, so they stay in effect after
		// this method returns.
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		// The offsets shift the drawing within the painted area without changing the reported
		// width or height.
		x += this.offsetX;
		y += this.offsetY;

		GeneralPath p1 = new GeneralPath();
		p1.moveTo(x+scale*9.0,y+scale*4.0);
		p1.curveTo(x+scale*6.250484,y+scale*4.0,x+scale*4.0,y+scale*6.250484,x+scale*4.0,y+scale*9.0);
		p1.lineTo(x+scale*4.0,y+scale*41.0);
		p1.curveTo(x+scale*4.0,y+scale*43.749516,x+scale*6.250484,y+scale*46.0,x+scale*9.0,y+scale*46.0);
		p1.lineTo(x+scale*41.0,y+scale*46.0);
		p1.curveTo(x+scale*43.749516,y+scale*46.0,x+scale*46.0,y+scale*43.749516,x+scale*46.0,y+scale*41.0);
		p1.lineTo(x+scale*46.0,y+scale*9.0);
		p1.curveTo(x+scale*46.0,y+scale*6.250484,x+scale*43.749516,y+scale*4.0,x+scale*41.0,y+scale*4.0);
		p1.lineTo(x+scale*9.0,y+scale*4.0);
		p1.closePath();
		// This inner rim runs opposite to the outer edge, so the default non-zero winding fill
		// leaves its interior empty, giving a 2-unit frame.
		p1.moveTo(x+scale*9.0,y+scale*6.0);
		p1.lineTo(x+scale*41.0,y+scale*6.0);
		p1.curveTo(x+scale*42.668484,y+scale*6.0,x+scale*44.0,y+scale*7.3315163,x+scale*44.0,y+scale*9.0);
		p1.lineTo(x+scale*44.0,y+scale*41.0);
		p1.curveTo(x+scale*44.0,y+scale*42.668484,x+scale*42.668484,y+scale*44.0,x+scale*41.0,y+scale*44.0);
		p1.lineTo(x+scale*9.0,y+scale*44.0);
		p1.curveTo(x+scale*7.3315163,y+scale*44.0,x+scale*6.0,y+scale*42.668484,x+scale*6.0,y+scale*41.0);
		p1.lineTo(x+scale*6.0,y+scale*9.0);
		p1.curveTo(x+scale*6.0,y+scale*7.3315163,x+scale*7.3315163,y+scale*6.0,x+scale*9.0,y+scale*6.0);
		p1.closePath();
		p1.moveTo(x+scale*19.0,y+scale*14.167969);
		p1.lineTo(x+scale*19.0,y+scale*16.0);
		p1.lineTo(x+scale*19.0,y+scale*35.83203);
		p1.lineTo(x+scale*35.84961,y+scale*25.0);
		p1.lineTo(x+scale*19.0,y+scale*14.167969);
		p1.closePath();
		// The inner triangle likewise runs opposite to the outer one, so only a triangular outline
		// is filled.
		p1.moveTo(x+scale*21.0,y+scale*17.832031);
		p1.lineTo(x+scale*32.15039,y+scale*25.0);
		p1.lineTo(x+scale*21.0,y+scale*32.16797);
		p1.lineTo(x+scale*21.0,y+scale*17.832031);
		p1.closePath();
		g.setPaint(ThemeColors2.adaptColor(Color.BLACK));
		g.fill(p1);
	}
}
