/*
 * Paints a solid scalable glyph: one closed GeneralPath built from hard-coded coordinates, scaled
 * by the icon size and filled with a colour obtained through ThemeColors2.adaptColor. The size
 * fields are both the reported Icon dimensions and, divided by 13, the source of the scale factor.
 * The offset fields, chosen at construction, shift the drawing without being scaled.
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
 * This class draws an home icon at runtime.
 */
final public class HomeIcon implements Icon {
    
    /**
     * paintIcon divides these by 13.0, so the default 13 by 13 size gives scale 1.
     */
    private int width;
    private int height;
    
    /**
     * Pixel shift added to Swing's paint position. It is not multiplied by scale, so it stays the
     * same at any icon size.
     */
    private int offsetX;
    private int offsetY;

    
    public HomeIcon() {
		this(13, 13, 0, 0);
	}
    
	/**
	 * Creates a icon with the specified width, height, offsetX and offsetY.
	 */
	public HomeIcon(int width, int height,
			        int offsetX, int offsetY) {
		this.width = width;
		this.height = height;
		
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public final int getIconHeight() {
		return height;
	}

	public final int getIconWidth() {
		return width;
	}

	public final void paintIcon(Component c, Graphics g, int posX, int posY) {
		double xScale, yScale, scale;		
		// The smaller factor wins so proportions are kept: a 26 by 13 icon gives xScale 2.0,
		// yScale 1.0 and scale 1.0.
		xScale = (double) width / 13.0;
		yScale = (double) height / 13.0;
		scale = Math.min(xScale, yScale);

		// Throws ClassCastException for a non-Graphics2D context. The hints and the paint set
		// below stay on the caller's graphics object.
		Graphics2D graphics2D = (Graphics2D) g;
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		
		posX += offsetX;
		posY += offsetY;
		
		GeneralPath generalpath;
		
	    generalpath = new GeneralPath();
	    // A single closed outline: a peak near the top, sloping sides, two rounded feet ending at
	    // y 14, and a notch whose inner edge runs at y 9.5 between x 6.5 and 9.5. closePath joins
	    // the last point back to the peak along the right upper slope.
	    generalpath.moveTo(scale * 8.68701 + posX, scale * 1.26145 + posY);
	    generalpath.curveTo(scale * 8.30151 + posX, scale * 0.89698005 + posY, scale * 7.6984897 + posX, scale * 0.89698005 + posY, scale * 7.3129897 + posX, scale * 1.26145 + posY);
	    generalpath.lineTo(scale * 2.4694796 + posX, scale * 5.84079 + posY);
	    generalpath.curveTo(scale * 2.1697996 + posX, scale * 6.12413 + posY, scale * 1.9999995 + posX, scale * 6.5183496 + posY, scale * 1.9999995 + posX, scale * 6.93076 + posY);
	    generalpath.lineTo(scale * 1.9999995 + posX, scale * 12.5 + posY);
	    generalpath.curveTo(scale * 1.9999995 + posX, scale * 13.3284 + posY, scale * 2.6715696 + posX, scale * 14.0 + posY, scale * 3.4999995 + posX, scale * 14.0 + posY);
	    generalpath.lineTo(scale * 4.9999995 + posX, scale * 14.0 + posY);
	    generalpath.curveTo(scale * 5.8284297 + posX, scale * 14.0 + posY, scale * 6.4999995 + posX, scale * 13.3284 + posY, scale * 6.4999995 + posX, scale * 12.5 + posY);
	    generalpath.lineTo(scale * 6.4999995 + posX, scale * 10.0 + posY);
	    generalpath.curveTo(scale * 6.4999995 + posX, scale * 9.72389 + posY, scale * 6.7238593 + posX, scale * 9.50003 + posY, scale * 6.9999995 + posX, scale * 9.50003 + posY);
	    generalpath.lineTo(scale * 9.0 + posX, scale * 9.50003 + posY);
	    generalpath.curveTo(scale * 9.27614 + posX, scale * 9.50003 + posY, scale * 9.5 + posX, scale * 9.723889 + posY, scale * 9.5 + posX, scale * 10.0 + posY);
	    generalpath.lineTo(scale * 9.5 + posX, scale * 12.5 + posY);
	    generalpath.curveTo(scale * 9.5 + posX, scale * 13.3284 + posY, scale * 10.1716 + posX, scale * 14.0 + posY, scale * 11.0 + posX, scale * 14.0 + posY);
	    generalpath.lineTo(scale * 12.5 + posX, scale * 14.0 + posY);
	    generalpath.curveTo(scale * 13.3284 + posX, scale * 14.0 + posY, scale * 14.0 + posX, scale * 13.3284 + posY, scale * 14.0 + posX, scale * 12.5 + posY);
	    generalpath.lineTo(scale * 14.0 + posX, scale * 6.93076 + posY);
	    generalpath.curveTo(scale * 14.0 + posX, scale * 6.51835 + posY, scale * 13.8302 + posX, scale * 6.12413 + posY, scale * 13.5305 + posX, scale * 5.84079 + posY);
	    generalpath.closePath();

	    // The base colour is built from a packed integer and handed to ThemeColors2.adaptColor,
	    // and whatever it returns becomes the fill.
	    graphics2D.setPaint(ThemeColors2.adaptColor(new Color(2171169)));
		graphics2D.fill(generalpath);
	}

}
