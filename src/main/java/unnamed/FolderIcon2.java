/*
 * Paints a folder-style Swing icon as three filled vector paths: an outer body with two notches
 * cut into it, a tab that sits in the top notch, and a front panel that sits in the bottom one.
 * All coordinates are written on a fixed design grid and multiplied by one scale factor worked out
 * from the icon size at each paint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class FolderIcon2 implements Icon {
	/**
	 * The default size is used by the no-argument constructor.
	 */
	private int width = 10;
	private int height = 10;
	private int offsetX = 0;
	private int offsetY = 0;

	public FolderIcon2() {}

	/**
	 * offsetX shifts the drawing right without changing the width that getIconWidth reports.
	 */
	public FolderIcon2(int width, int height, int offsetX) {
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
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
		// Taking the smaller ratio keeps the shape undistorted. For example, width 28 and height
		// 14 give scaleX 2 and scaleY 1, so scale is 1.
		final var scaleX = width/14.0;
		final var scaleY = height/14.0;
		// The grid coordinates span 3 to 17. With scale 1 the body covers pixels 3 to 17 from the
		// shifted origin.
		final var scale = Math.min(scaleX, scaleY);

		var g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

		x = x+offsetX;
		y = y+offsetY;

		final var shape = new GeneralPath();

		// The body outline leaves open a notch at grid x 6–13, y 3–8 for the tab and a notch at x
		// 5–15, y 10–17 for the front.
		shape.moveTo(scale*3.0+x, scale*5.0+y);
		shape.curveTo(scale*3.0+x, scale*3.89543+y, scale*3.89543+x, scale*3.0+y, scale*5.0+x, scale*3.0+y);
		shape.lineTo(scale*6.0+x, scale*3.0+y);
		shape.lineTo(scale*6.0+x, scale*6.5+y);
		shape.curveTo(scale*6.0+x, scale*7.32843+y, scale*6.67157+x, scale*8.0+y, scale*7.5+x, scale*8.0+y);
		shape.lineTo(scale*11.5+x, scale*8.0+y);
		shape.curveTo(scale*12.3284+x, scale*8.0+y, scale*13.0+x, scale*7.32843+y, scale*13.0+x, scale*6.5+y);
		shape.lineTo(scale*13.0+x, scale*3.0+y);
		shape.lineTo(scale*13.3787+x, scale*3.0+y);
		shape.curveTo(scale*13.909101+x, scale*3.0+y, scale*14.4178+x, scale*3.21071+y, scale*14.7929+x, scale*3.58579+y);
		shape.lineTo(scale*16.4142+x, scale*5.20711+y);
		shape.curveTo(scale*16.789299+x, scale*5.58218+y, scale*17.0+x, scale*6.09089+y, scale*17.0+x, scale*6.62132+y);
		shape.lineTo(scale*17.0+x, scale*15.0+y);
		shape.curveTo(scale*17.0+x, scale*16.104599+y, scale*16.1046+x, scale*17.0+y, scale*15.0+x, scale*17.0+y);
		shape.lineTo(scale*15.0+x, scale*11.5+y);
		shape.curveTo(scale*15.0+x, scale*10.6716+y, scale*14.3284+x, scale*10.0+y, scale*13.5+x, scale*10.0+y);
		shape.lineTo(scale*6.5+x, scale*10.0+y);
		shape.curveTo(scale*5.67157+x, scale*10.0+y, scale*5.0+x, scale*10.6716+y, scale*5.0+x, scale*11.5+y);
		shape.lineTo(scale*5.0+x, scale*17.0+y);
		shape.curveTo(scale*3.89543+x, scale*17.0+y, scale*3.0+x, scale*16.1046+y, scale*3.0+x, scale*15.0+y);
		shape.closePath();

		// The paint is set once here, and the tab and front fills reuse it.
		g2d.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
		g2d.fill(shape);

		final var tab = new GeneralPath();
		// The tab fills x 7–12, y 3–7 inside the top notch, which leaves a one-unit gap around it.
		tab.moveTo(scale*12.0+x, scale*3.0+y);
		tab.lineTo(scale*7.0+x, scale*3.0+y);
		tab.lineTo(scale*7.0+x, scale*6.5+y);
		tab.curveTo(scale*7.0+x, scale*6.77614+y, scale*7.22386+x, scale*7.0+y, scale*7.5+x, scale*7.0+y);
		tab.lineTo(scale*11.5+x, scale*7.0+y);
		tab.curveTo(scale*11.7761+x, scale*7.0+y, scale*12.0+x, scale*6.77614+y, scale*12.0+x, scale*6.5+y);
		tab.closePath();
		g2d.fill(tab);

		final var front = new GeneralPath();
		// The front fills x 6–14, y 11–17 inside the bottom notch, which also leaves a one-unit
		// gap.
		front.moveTo(scale*14.0+x, scale*11.5+y);
		front.lineTo(scale*14.0+x, scale*17.0+y);
		front.lineTo(scale*6.0+x, scale*17.0+y);
		front.lineTo(scale*6.0+x, scale*11.5+y);
		front.curveTo(scale*6.0+x, scale*11.2239+y, scale*6.22386+x, scale*11.0+y, scale*6.5+x, scale*11.0+y);
		front.lineTo(scale*13.5+x, scale*11.0+y);
		front.curveTo(scale*13.7761+x, scale*11.0+y, scale*14.0+x, scale*11.2239+y, scale*14.0+x, scale*11.5+y);
		front.closePath();
		g2d.fill(front);
	}
}
