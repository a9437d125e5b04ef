package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

/**
 * <p>
 * An icon that paints a dark search symbol, scaled from a 15 by 15 design
 * to the icon size, in a color adapted by {@link ThemeColors2}.
 *
 */
public final class TintedSearchIcon implements Icon
{
	/**
	 * The width of the icon.
	 */
	private int width;

	/**
	 * The height of the icon.
	 */
	private int height;

	/**
	 * The X offset of the symbol from the paint location.
	 */
	private int offsetX;

	/**
	 * The Y offset of the symbol from the paint location.
	 */
	private int offsetY;

	/**
	 * Creates a 15 by 15 search icon without offset.
	 */
	public TintedSearchIcon()
	{
		this(15, 15, 0, 0);
	}

	/**
	 * Creates an icon with the specified width, height, and offset parameters.
	 *
	 * @param width0    - the desired width of the icon, in pixels
	 * @param height0   - the desired height of the icon, in pixels
	 * @param offsetX0  - the X offset of the symbol from the paint location
	 * @param offsetY0  - the Y offset of the symbol from the paint location
	 */
	public TintedSearchIcon(final int width0, final int height0,
		final int offsetX0, final int offsetY0)
	{
		super();

		width = width0;
		height = height0;
		offsetX = offsetX0;
		offsetY = offsetY0;
	}

	/**
	 * Returns the height of the search icon.
	 *
	 * @return the pixel height of the search icon
	 */
	@Override
	public final int getIconHeight()
	{
		return height;
	}

	/**
	 * Returns the width of the search icon.
	 *
	 * @return the pixel width of the search icon
	 */
	@Override
	public final int getIconWidth()
	{
		return width;
	}

	/**
	 * Paints the search icon at the given location with the given <code>Graphics</code>
	 * drawing object.
	 *
	 * @param c  - the component that is making the paint request to which this
	 *             icon is attached, ignored by this method
	 * @param g  - the 2D graphics input that defines the paint location
	 * @param x  - the X coordinate at which to paint the icon
	 * @param y  - the Y coordinate at which to paint the icon
	 */
	@Override
	public final void paintIcon(final Component c, final Graphics g, final int x,
		final int y)
	{
		final double scale =
			Math.min(width / 15.0, height / 15.0);

		final Graphics2D g2d = (Graphics2D)g;

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
			RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
			RenderingHints.VALUE_STROKE_PURE);

		final Color searchHue = new Color(0x212121);

		final double oX = x + offsetX;
		final double oY = y + offsetY;

		final GeneralPath path0 = new GeneralPath();
		path0.moveTo(oX + scale * 8.5, oY + scale * 3.0);
		path0.curveTo(oX + scale * 11.537566, oY + scale * 3.0,
			oX + scale * 14.0, oY + scale * 5.462434, oX + scale * 14.0,
			oY + scale * 8.5);
		path0.curveTo(oX + scale * 14.0, oY + scale * 9.83879,
			oX + scale * 13.521659, oY + scale * 11.065857,
			oX + scale * 12.726562, oY + scale * 12.019616);
		path0.lineTo(oX + scale * 16.853554, oY + scale * 16.146446);
		path0.curveTo(oX + scale * 17.048817, oY + scale * 16.34171,
			oX + scale * 17.048817, oY + scale * 16.65829, oX + scale * 16.853554,
			oY + scale * 16.853554);
		path0.curveTo(oX + scale * 16.679987, oY + scale * 17.02712,
			oX + scale * 16.410563, oY + scale * 17.046406,
			oX + scale * 16.215694, oY + scale * 16.91141);
		path0.lineTo(oX + scale * 16.146446, oY + scale * 16.853554);
		path0.lineTo(oX + scale * 12.019616, oY + scale * 12.726562);
		path0.curveTo(oX + scale * 11.065857, oY + scale * 13.521659,
			oX + scale * 9.838789, oY + scale * 14.0, oX + scale * 8.5,
			oY + scale * 14.0);
		path0.curveTo(oX + scale * 5.462434, oY + scale * 14.0,
			oX + scale * 3.0, oY + scale * 11.537566, oX + scale * 3.0,
			oY + scale * 8.5);
		path0.curveTo(oX + scale * 3.0, oY + scale * 5.462434,
			oX + scale * 5.462434, oY + scale * 3.0, oX + scale * 8.5,
			oY + scale * 3.0);
		path0.closePath();

		path0.moveTo(oX + scale * 8.5, oY + scale * 4.0);
		path0.curveTo(oX + scale * 6.0147185, oY + scale * 4.0,
			oX + scale * 4.0, oY + scale * 6.0147185, oX + scale * 4.0,
			oY + scale * 8.5);
		path0.curveTo(oX + scale * 4.0, oY + scale * 10.985281,
			oX + scale * 6.0147185, oY + scale * 13.0, oX + scale * 8.5,
			oY + scale * 13.0);
		path0.curveTo(oX + scale * 10.985281, oY + scale * 13.0,
			oX + scale * 13.0, oY + scale * 10.985281, oX + scale * 13.0,
			oY + scale * 8.5);
		path0.curveTo(oX + scale * 13.0, oY + scale * 6.0147185,
			oX + scale * 10.985281, oY + scale * 4.0, oX + scale * 8.5,
			oY + scale * 4.0);
		path0.closePath();

		g2d.setPaint(ThemeColors2.adaptColor(searchHue));
		g2d.fill(path0);
	}
}
