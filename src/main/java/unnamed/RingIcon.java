/*
 * Paints a ring as a Swing icon on a 12-unit design grid. It first fills a disc of radius 6 around
 * (8, 8) with the stored color. It then fills a one-unit band over the disc's edge with a color
 * obtained through ThemeColors2.adaptColor. Scaling uses the smaller of width/12 and height/12,
 * and the offsets are an unscaled pixel shift.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class RingIcon
implements Icon
{
	private int width;
	private int height;
	private int offsetX;
	private int offsetY;
	private Color color;

	public RingIcon()
	{
		// The default size equals the 12-unit design grid, so the paint scale is 1.
		this(12, 12, 0, 0, new Color(2171169));
	}

	public RingIcon(final int width, final int height, final int offsetX, final int offsetY, final Color color)
	{
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.color = color;
	}

	@Override
	public final int getIconHeight()
	{
		return(height);
	}

	@Override
	public final int getIconWidth()
	{
		return(width);
	}

	@Override
	public final void paintIcon(final Component component, final Graphics graphics, final int x, final int y)
	{
		final double baseSize = 12;
		// The scale is fractional and the smaller side wins: a 24x18 icon gives min(2, 1.5) = 1.5.
		final double size = Math.min(width/baseSize, height/baseSize);
		final Graphics2D g = (Graphics2D)graphics;

		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		final double x_ = x + offsetX;
		final double y_ = y + offsetY;

		// The interior fill uses the stored color as given, unlike the band below, which is passed
		// through ThemeColors2.adaptColor.
		g.setPaint(color);

		{
			final GeneralPath path = new GeneralPath();
			path.moveTo(size*8 + x_, size*14 + y_);
			path.curveTo(size*11.3137 + x_, size*14 + y_, size*14 + x_, size*11.3137 + y_, size*14 + x_, size*8 + y_);
			path.curveTo(size*14 + x_, size*4.68629 + y_, size*11.3137 + x_, size*2 + y_, size*8 + x_, size*2 + y_);
			path.curveTo(size*4.68629 + x_, size*2 + y_, size*2 + x_, size*4.68629 + y_, size*2 + x_, size*8 + y_);
			path.curveTo(size*2 + x_, size*11.3137 + y_, size*4.68629 + x_, size*14 + y_, size*8 + x_, size*14 + y_);
			path.closePath();

			g.fill(path);

		}

		{
			// The outer circle runs bottom, right, top, left, while the inner radius-5 circle runs
			// bottom, left, top, right. Under GeneralPath's default non-zero winding rule these
			// opposite directions cancel, so only the band between radii 5 and 6 is filled.
			final GeneralPath path = new GeneralPath();
			path.moveTo(size*8 + x_, size*14 + y_);
			path.curveTo(size*11.3137 + x_, size*14 + y_, size*14 + x_, size*11.3137 + y_, size*14 + x_, size*8 + y_);
			path.curveTo(size*14 + x_, size*4.68629 + y_, size*11.3137 + x_, size*2 + y_, size*8 + x_, size*2 + y_);
			path.curveTo(size*4.68629 + x_, size*2 + y_, size*2 + x_, size*4.68629 + y_, size*2 + x_, size*8 + y_);
			path.curveTo(size*2 + x_, size*11.3137 + y_, size*4.68629 + x_, size*14 + y_, size*8 + x_, size*14 + y_);
			path.closePath();
			path.moveTo(size*8 + x_, size*13 + y_);
			path.curveTo(size*5.2385798 + x_, size*13 + y_, size*3 + x_, size*10.7614 + y_, size*3 + x_, size*8 + y_);
			path.curveTo(size*3 + x_, size*5.2385798 + y_, size*5.2385798 + x_, size*3 + y_, size*8 + x_, size*3 + y_);
			path.curveTo(size*10.7614 + x_, size*3 + y_, size*13 + x_, size*5.2385798 + y_, size*13 + x_, size*8 + y_);
			path.curveTo(size*13 + x_, size*10.7614 + y_, size*10.7614 + x_, size*13 + y_, size*8 + x_, size*13 + y_);
			path.closePath();


			g.setPaint(ThemeColors2.adaptColor(new Color(2171169)));
			// This fill comes after the disc, so the band paints over the disc's outer edge.
			g.fill(path);
		}
	}
}
