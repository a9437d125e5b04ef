/*
 * Paints a filled vector shape as a Swing icon. The shape is drawn on a 13-unit design grid,
 * scaled to the icon's width and height, and shifted by a fixed offset. The reported size comes
 * straight from the stored width and height. paintIcon builds one closed GeneralPath of lines and
 * cubic curves and fills it with a color obtained through ThemeColors2.adaptColor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class ArrowIcon
implements Icon
{
	private int width;
	private int height;
	/**
	 * Pixel offsets are added to the paint position only, not scaled, so they shift the shape by
	 * the same amount at any icon size.
	 */
	private int offsetX;
	private int offsetY;

	public ArrowIcon()
	{
		// The default size equals the 13-unit design grid, so the scale in paintIcon is exactly 1.
		this(13, 13, 0, 0);
	}

	/**
	 * A zero width or height gives a scale of 0, which collapses every point onto the shifted
	 * origin so nothing visible is filled.
	 */
	public ArrowIcon(final int width, final int height, final int offsetX, final int offsetY)
	{
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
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
		final double baseSize = 13;
		// baseSize is a double, so the division is fractional and the smaller side wins: a 20x26
		// icon gives min(1.538, 2) = 1.538, which keeps the shape's proportions.
		final double size = Math.min(width/baseSize, height/baseSize);
		final Graphics2D g = (Graphics2D)graphics;

		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		final double x_ = x + offsetX;
		final double y_ = y + offsetY;

		{
			final GeneralPath path = new GeneralPath();
			// Each design coordinate c becomes size*c plus the shifted origin. The horizontal
			// strokes span y 3.25 to 4.75 and 15.25 to 16.75, and paired curves round their right
			// ends.
			path.moveTo(size*3.80991 + x_, size*3.70633 + y_);
			path.curveTo(size*3.92766 + x_, size*3.42962 + y_, size*4.1993 + x_, size*3.25 + y_, size*4.50002 + x_, size*3.25 + y_);
			path.lineTo(size*15.5 + x_, size*3.25 + y_);
			path.curveTo(size*15.9142 + x_, size*3.25 + y_, size*16.25 + x_, size*3.58579 + y_, size*16.25 + x_, size*4 + y_);
			path.curveTo(size*16.25 + x_, size*4.4142103 + y_, size*15.9142 + x_, size*4.75 + y_, size*15.5 + x_, size*4.75 + y_);
			path.lineTo(size*6.2624598 + x_, size*4.75 + y_);
			path.lineTo(size*10.4077 + x_, size*9.05817 + y_);
			path.curveTo(size*10.6730995 + x_, size*9.334001 + y_, size*10.6882 + x_, size*9.76544 + y_, size*10.4428 + x_, size*10.0592 + y_);
			path.lineTo(size*6.1043196 + x_, size*15.25 + y_);
			path.lineTo(size*15.5 + x_, size*15.25 + y_);
			path.curveTo(size*15.9142 + x_, size*15.25 + y_, size*16.25 + x_, size*15.5858 + y_, size*16.25 + x_, size*16 + y_);
			path.curveTo(size*16.25 + x_, size*16.4142 + y_, size*15.9142 + x_, size*16.75 + y_, size*15.5 + x_, size*16.75 + y_);
			path.lineTo(size*4.50002 + x_, size*16.75 + y_);
			path.curveTo(size*4.20881 + x_, size*16.75 + y_, size*3.9439201 + x_, size*16.5814 + y_, size*3.8206 + x_, size*16.3176 + y_);
			path.curveTo(size*3.69727 + x_, size*16.0538 + y_, size*3.7378001 + x_, size*15.7425 + y_, size*3.92455 + x_, size*15.519 + y_);
			path.lineTo(size*8.86039 + x_, size*9.61341 + y_);
			path.lineTo(size*3.95957 + x_, size*4.52001 + y_);
			path.curveTo(size*3.75107 + x_, size*4.30332 + y_, size*3.69216 + x_, size*3.98303 + y_, size*3.8099098 + x_, size*3.70633 + y_);
			path.closePath();

			g.setPaint(ThemeColors2.adaptColor(new Color(2171169)));
			g.fill(path);
		}
	}
}
