/*
 * Paints an outlined calendar glyph as one filled GeneralPath whose subpaths alternate winding
 * direction, so that inner regions become holes and the dots inside them become filled again.
 * paintIcon takes one scale factor from the smaller of width/14 and height/14, adds the paint
 * position and both offsets, builds seven subpaths and fills them once. Width, height and both
 * offsets are fixed at construction; nothing else is kept between calls.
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
 * Icon drawing an outlined "calendar".
 */

public final class CalendarIcon implements Icon
{
	/**
	 * Default 14x14 size makes r exactly 1, so the design coordinates are used unscaled with no
	 * offset.
	 */
	public CalendarIcon ()
	{
		this ( 14, 14, 0, 0 ) ;
	}

	/**
	 * @param width   Width of the icon.
	 * @param height  Height of the icon.
	 * @param offsetX Horizontal offset applied when painting.
	 * @param offsetY Vertical offset applied when painting.
	 */
	public CalendarIcon ( final int width, final int height, final int offsetX, final int offsetY )
	{
		// Unlike the horizontal-only variant, both offsets are configurable here and both are
		// applied in paintIcon.
		this.width = width ;
		this.height = height ;
		this.offsetX = offsetX ;
		this.offsetY = offsetY ;
	}

	@Override
	public final int getIconHeight ()
	{
		return height ;
	}

	@Override
	public final int getIconWidth ()
	{
		return width ;
	}

	@Override
	public final void paintIcon ( Component component, Graphics g, int x, int y )
	{
		// Path coordinates are designed for a 14x14 reference size
		final double ratio = ( ( double ) width ) / 14.0 ;
		// With width 20 and height 28, ratio is about 1.43 and ratio2 is 2.0, so r is about 1.43
		// and the glyph keeps its square proportions inside the wider bounds.
		final double ratio2 = ( ( double ) height ) / 14.0 ;
		final double minRatio = Math.min ( ratio, ratio2 ) ;

		// Requires a Graphics2D; the rendering hints below are applied to this same object and
		// stay set after painting.
		Graphics2D graphics = ( Graphics2D ) g ;
		graphics.setRenderingHint ( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON ) ;
		graphics.setRenderingHint ( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY ) ;
		graphics.setRenderingHint ( RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE ) ;
		
		// Offsets are in pixels and are added after scaling, so they are not multiplied by r.
		final int posX = x + offsetX ;
		final int posY = y + offsetY ;
		
		final int px = posX ;
		final int py = posY ;
		final double r = minRatio ;
		final Graphics2D g2D = graphics ;

		// Relies on the default non-zero winding rule: clockwise subpaths add one to the winding
		// count and counter-clockwise ones subtract one, so a region is painted only where the
		// count is not zero.
		GeneralPath path = new GeneralPath () ;
		// Outer frame from 3 to 17 on both axes with rounded corners, traced clockwise on screen
		// (right edge down, bottom leftwards), giving winding +1 over the whole glyph.
		path.moveTo ( px + r * 14.5, py + r * 3.0 ) ;
		path.curveTo ( px + r * 15.825472, py + r *3.0, px + r * 16.910038, py + r * 4.0315375, px + r * 16.994682 , py + r * 5.3356247 ) ;
		path.lineTo ( px + r * 17.0, py + r * 5.5 ) ;
		path.lineTo ( px + r * 17.0, py + r * 14.5 ) ;
		path.curveTo ( px + r * 17.0, py + r * 15.825472, px + r * 15.968453, py + r * 16.910038, px + r * 14.664374, py + r * 16.994682 ) ;
		path.lineTo ( px + r * 14.5, py + r * 17.0 ) ;
		path.lineTo ( px + r * 5.5, py + r * 17.0 ) ;
		path.curveTo ( px + r * 4.1745186, py + r * 17.0, px + r * 3.0899615, py + r * 15.968453, px + r * 3.0053177, py + r * 14.664374 ) ;
		path.lineTo ( px + r * 3.0, py + r * 14.5 ) ;
		path.lineTo ( px + r * 3.0, py + r * 5.5 ) ;
		path.curveTo ( px + r * 3.0, py + r * 4.1745186, px + r * 4.0315375, py + r * 3.0899615, px + r * 5.3356247, py + r * 3.0053177 ) ;
		path.lineTo ( px + r * 5.5, py + r * 3.0 ) ;
		path.closePath ( ) ;
		// Inner body area from x 4 to 16 and y 7 to 16, traced counter-clockwise, cancels the
		// frame's winding to 0 and leaves a one-unit border.
		path.moveTo ( px + r * 16.0, py + r * 7.0 ) ;
		path.lineTo ( px + r * 4.0, py + r * 7.0 ) ;
		path.lineTo ( px + r * 4.0, py + r * 14.5 ) ;
		path.curveTo ( px + r * 4.0, py + r * 15.279671, px + r * 4.5948853, py + r * 15.920445, px + r * 5.3555393, py + r * 15.993134 ) ;
		path.lineTo ( px + r * 5.5, py + r * 16.0 ) ;
		path.lineTo ( px + r * 14.5, py + r * 16.0 ) ;
		path.curveTo ( px + r * 15.279671, py + r * 16.0, px + r * 15.920445, py + r * 15.405087, px + r * 15.993134, py + r * 14.644456 ) ;
		path.lineTo ( px + r * 16.0, py + r * 14.5 ) ;
		path.closePath ( ) ;
		// Each dot is traced top, right, bottom, left, clockwise, the opposite of the body hole,
		// so inside the hole its winding returns to +1 and the dot is painted.
		path.moveTo ( px + r * 7.0, py + r * 12.0 ) ;
		path.curveTo ( px + r * 7.55228, py + r * 12.0, px + r * 8.0, py + r * 12.4477, px + r * 8.0, py + r * 13.0 ) ;
		path.curveTo ( px + r * 8.0, py + r * 13.5523, px + r * 7.55228, py + r * 14.0, px + r * 7.0, py + r * 14.0 ) ;
		path.curveTo ( px + r * 6.44772, py + r * 14.0, px + r * 6.0, py + r * 13.5523, px + r * 6.0, py + r * 13.0 ) ;
		path.curveTo ( px + r * 6.0, py + r * 12.4477, px + r * 6.44772, py + r * 12.0, px + r * 7.0, py + r * 12.0 ) ;
		path.closePath ( ) ;
		path.moveTo ( px + r * 10.0, py + r * 12.0 ) ;
		path.curveTo ( px + r * 10.5522995, py + r * 12.0, px + r * 11.0, py + r * 12.4477, px + r * 11.0, py + r * 13.0 ) ;
		path.curveTo ( px + r * 11.0, py + r * 13.5523, px + r * 10.5523, py + r * 14.0, px + r * 10.0, py + r * 14.0 ) ;
		path.curveTo ( px + r * 9.44771, py + r * 14.0, px + r * 9.0, py + r * 13.5523, px + r * 9.0, py + r * 13.0 ) ;
		path.curveTo ( px + r * 9.0, py + r * 12.4477, px + r * 9.44771, py + r * 12.0, px + r * 10.0, py + r * 12.0 ) ;
		path.closePath ( ) ;
		path.moveTo ( px + r * 7.0, py + r * 9.0 ) ;
		path.curveTo ( px + r * 7.55228, py + r * 9.0, px + r * 8.0, py + r * 9.44771, px + r * 8.0, py + r * 10.0 ) ;
		path.curveTo ( px + r * 8.0, py + r * 10.5522995, px + r * 7.55228, py + r * 11.0, px + r * 7.0, py + r * 11.0 ) ;
		path.curveTo ( px + r * 6.44772, py + r * 11.0, px + r * 6.0, py + r * 10.5523, px + r * 6.0, py + r * 10.0 ) ;
		path.curveTo ( px + r * 6.0, py + r * 9.44771, px + r * 6.44772, py + r * 9.0, px + r * 7.0, py + r * 9.0 ) ;
		path.closePath ( ) ;
		path.moveTo ( px + r * 10.0, py + r * 9.0 ) ;
		path.curveTo ( px + r * 10.5522995, py + r * 9.0, px + r * 11.0, py + r * 9.44771, px + r * 11.0, py + r * 10.0 ) ;
		path.curveTo ( px + r * 11.0, py + r * 10.5522995, px + r * 10.5523, py + r * 11.0, px + r * 10.0, py + r * 11.0 ) ;
		path.curveTo ( px + r * 9.44771, py + r * 11.0, px + r * 9.0, py + r * 10.5523, px + r * 9.0, py + r * 10.0 ) ;
		path.curveTo ( px + r * 9.0, py + r * 9.44771, px + r * 9.44771, py + r * 9.0, px + r * 10.0, py + r * 9.0 ) ;
		path.closePath ( ) ;
		path.moveTo ( px + r * 13.0, py + r * 9.0 ) ;
		path.curveTo ( px + r * 13.5522995, py + r * 9.0, px + r * 14.0, py + r * 9.44771, px + r * 14.0, py + r * 10.0 ) ;
		path.curveTo ( px + r * 14.0, py + r * 10.5522995, px + r * 13.5523, py + r * 11.0, px + r * 13.0, py + r * 11.0 ) ;
		path.curveTo ( px + r * 12.4477, py + r * 11.0, px + r * 12.0, py + r * 10.5523, px + r * 12.0, py + r * 10.0 ) ;
		path.curveTo ( px + r * 12.0, py + r * 9.44771, px + r * 12.4477, py + r * 9.0, px + r * 13.0, py + r * 9.0 ) ;
		path.closePath ( ) ;
		// Header hole from y 4 to 6, counter-clockwise like the body hole; the unit-wide strip
		// between y 6 and 7 keeps winding +1 and shows as a dividing bar.
		path.moveTo ( px + r * 14.5, py + r * 4.0 ) ;
		path.lineTo ( px + r * 5.5, py + r * 4.0 ) ;
		path.curveTo ( px + r * 4.720301, py + r * 4.0, px + r * 4.0795507, py +r * 4.5948853, px +  r * 4.0068665, py + r * 5.3555393 ) ;
		path.lineTo ( px + r * 4.0, py + r * 5.5 ) ;
		path.lineTo ( px + r * 4.0, py + r * 6.0 ) ;
		path.lineTo ( px + r * 16.0, py + r * 6.0 ) ;
		path.lineTo ( px + r * 16.0, py + r * 5.5 ) ;
		path.curveTo ( px + r * 16.0, py + r * 4.720301, px + r * 15.405087, py + r * 4.0795507, px + r * 14.644456, py + r * 4.0068665 ) ;
		path.closePath ( ) ;

		// Colour passes through ThemeColors2.adaptColor, so the final paint depends on that method
		// rather than on the literal grey.
		g2D.setPaint ( ThemeColors2.adaptColor ( new Color ( 0x212121 ) ) ) ;
		g2D.fill ( path ) ;
	}

	/**
	 * Read on every paint and size query; the constructors are the only writers.
	 */
	private int width ;
	private int height ;
	private int offsetX ;
	private int offsetY ;
}
