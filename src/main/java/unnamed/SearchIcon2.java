/*
 * Paints a light-grey ring with a short diagonal handle toward the lower right as a Swing Icon.
 * The shape is one path drawn in a 15-unit design space and scaled to the size given to the
 * constructor. getIconWidth and getIconHeight report that size, and paintIcon derives its scale
 * from the same fields on every call.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class SearchIcon2 implements Icon {
	
	private int width, height, offsetX, offsetY;
	
	/**
	 * The default 15 by 15 gives a scale of exactly 1.
	 */
	public SearchIcon2() {
		this(15, 15);
	}
	
	public SearchIcon2(int width, int mapHeight) {
		this.width = width;
		this.height = mapHeight;
		this.offsetX = 0;
		this.offsetY = 0;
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
		// Taking the smaller ratio keeps the shape's proportions: 30 by 20 gives min(2, 1.33) =
		// 1.33. The handle reaches 17 units, so the shape extends up to 2 scaled units past the
		// reported size.
		double scale = Math.min(width / 15.0, height / 15.0);
		// The cast needs a Graphics2D, which Swing supplies when painting components. Any other
		// Graphics subclass throws ClassCastException.
		Graphics2D g2 = (Graphics2D) g;
		// These hints stay set on the caller's Graphics after paintIcon returns.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		
		x += offsetX;
		y += offsetY;
		
		Paint paint = new Color(242, 242, 242);
		GeneralPath p0 = new GeneralPath();
		p0.moveTo(x + scale * 8.5, y + scale * 3);
		p0.curveTo(x + scale * 11.537566, y + scale * 3, x + scale * 14, y + scale * 5.462434, x + scale * 14, y + scale * 8.5);
		p0.curveTo(x + scale * 14, y + scale * 9.83879, x + scale * 13.521659, y + scale * 11.065857, x + scale * 12.726562, y + scale * 12.019616);
		p0.lineTo(x + scale * 16.853554, y + scale * 16.146446);
		p0.curveTo(x + scale * 17.048817, y + scale * 16.34171, x + scale * 17.048817, y + scale * 16.65829, x + scale * 16.853554, y + scale * 16.853554);
		p0.curveTo(x + scale * 16.679987, y + scale * 17.02712, x + scale * 16.410563, y + scale * 17.046406, x + scale * 16.215694, y + scale * 16.91141);
		p0.lineTo(x + scale * 16.146446, y + scale * 16.853554);
		p0.lineTo(x + scale * 12.019616, y + scale * 12.726562);
		p0.curveTo(x + scale * 11.065857, y + scale * 13.521659, x + scale * 9.838789, y + scale * 14, x + scale * 8.5, y + scale * 14);
		p0.curveTo(x + scale * 5.462434, y + scale * 14, x + scale * 3, y + scale * 11.537566, x + scale * 3, y + scale * 8.5);
		p0.curveTo(x + scale * 3, y + scale * 5.462434, x + scale * 5.462434, y + scale * 3, x + scale * 8.5, y + scale * 3);
		p0.closePath();
		// This inner circle is traced opposite to the outer outline. Under GeneralPath's default
		// non-zero winding rule it becomes a hole, so the fill forms a ring. Reversing its
		// direction would fill the centre.
		p0.moveTo(x + scale * 8.5, y + scale * 4);
		p0.curveTo(x + scale * 6.0147185, y + scale * 4, x + scale * 4, y + scale * 6.0147185, x + scale * 4, y + scale * 8.5);
		p0.curveTo(x + scale * 4, y + scale * 10.985281, x + scale * 6.0147185, y + scale * 13, x + scale * 8.5, y + scale * 13);
		p0.curveTo(x + scale * 10.985281, y + scale * 13, x + scale * 13, y + scale * 10.985281, x + scale * 13, y + scale * 8.5);
		p0.curveTo(x + scale * 13, y + scale * 6.0147185, x + scale * 10.985281, y + scale * 4, x + scale * 8.5, y + scale * 4);
		p0.closePath();
		g2.setPaint(paint);
		g2.fill(p0);
	}
}
