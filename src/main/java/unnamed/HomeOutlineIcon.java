/*
 * Paints an outlined glyph. One GeneralPath holds an outer contour and an inner contour one unit
 * inside it, filled so that only the band between them is coloured. The size fields are the
 * reported Icon dimensions and also, against a 12 by 14 design box, the source of the scale
 * factor. The offsets chosen at construction shift the result without scaling. The fill colour is
 * passed through ThemeColors2.adaptColor before use.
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
 * This class draws an home-outline icon at runtime.
 */
final public class HomeOutlineIcon implements Icon {
    
    /**
     * The width is divided by 12.0 and the height by 14.0, so the two axes use different bases.
     * The default 12 by 14 size gives 1.0 on both.
     */
    private int width;
    private int height;
    
    /**
     * Pixel shift added to the paint position after scaling, so it does not grow with the icon.
     */
    private int offsetX;
    private int offsetY;

    
    public HomeOutlineIcon() {
		this(12, 14, 0, 0);
	}
    
	/**
	 * Creates a icon with the specified width, height, offsetX and offsetY.
	 */
	public HomeOutlineIcon(int width, int height,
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
		xScale = (double) width / 12.0;
		yScale = (double) height / 14.0;
		// Takes the larger factor, not the smaller one, so the drawing follows the looser
		// dimension. For example, width 24 and height 14 give xScale 2.0, yScale 1.0 and scale
		// 2.0, drawing at twice the design size in both directions.
		scale = Math.max(xScale, yScale);

		// Throws ClassCastException for a non-Graphics2D context. These hints remain set on the
		// caller's graphics after painting.
		Graphics2D graphics2D = (Graphics2D) g;
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		
		posX += offsetX;
		posY += offsetY;
		
		GeneralPath generalpath;
		
	    // Non-zero winding, the GeneralPath default, applies. The outer contour runs clockwise on
	    // screen, starting rightward across the peak, and the inner contour runs the other way, so
	    // the inner area becomes a hole.
	    generalpath = new GeneralPath();
	    generalpath.moveTo(scale * 7.31299 + posX, scale * 1.26145 + posY);
	    generalpath.curveTo(scale * 7.69849 + posX, scale * 0.89698005 + posY, scale * 8.30151 + posX, scale * 0.89698005 + posY, scale * 8.68701 + posX, scale * 1.26145 + posY);
	    generalpath.lineTo(scale * 13.5305 + posX, scale * 5.84079 + posY);
	    generalpath.curveTo(scale * 13.8302 + posX, scale * 6.12413 + posY, scale * 14.0 + posX, scale * 6.5183496 + posY, scale * 14.0 + posX, scale * 6.93076 + posY);
	    generalpath.lineTo(scale * 14.0 + posX, scale * 12.5 + posY);
	    generalpath.curveTo(scale * 14.0 + posX, scale * 13.3284 + posY, scale * 13.3284 + posX, scale * 14.0 + posY, scale * 12.5 + posX, scale * 14.0 + posY);
	    generalpath.lineTo(scale * 10.5 + posX, scale * 14.0 + posY);
	    generalpath.curveTo(scale * 9.67157 + posX, scale * 14.0 + posY, scale * 9.0 + posX, scale * 13.3284 + posY, scale * 9.0 + posX, scale * 12.5 + posY);
	    generalpath.lineTo(scale * 9.0 + posX, scale * 10.0 + posY);
	    generalpath.curveTo(scale * 9.0 + posX, scale * 9.72389 + posY, scale * 8.77614 + posX, scale * 9.50003 + posY, scale * 8.5 + posX, scale * 9.50003 + posY);
	    generalpath.lineTo(scale * 7.5 + posX, scale * 9.50003 + posY);
	    generalpath.curveTo(scale * 7.22386 + posX, scale * 9.50003 + posY, scale * 7.0 + posX, scale * 9.723889 + posY, scale * 7.0 + posX, scale * 10.0 + posY);
	    generalpath.lineTo(scale * 7.0 + posX, scale * 12.5 + posY);
	    generalpath.curveTo(scale * 7.0 + posX, scale * 13.3284 + posY, scale * 6.32843 + posX, scale * 14.0 + posY, scale * 5.5 + posX, scale * 14.0 + posY);
	    generalpath.lineTo(scale * 3.5 + posX, scale * 14.0 + posY);
	    generalpath.curveTo(scale * 2.67157 + posX, scale * 14.0 + posY, scale * 2.0 + posX, scale * 13.3284 + posY, scale * 2.0 + posX, scale * 12.5 + posY);
	    generalpath.lineTo(scale * 2.0 + posX, scale * 6.93076 + posY);
	    generalpath.curveTo(scale * 2.0 + posX, scale * 6.51835 + posY, scale * 2.1698 + posX, scale * 6.12413 + posY, scale * 2.46948 + posX, scale * 5.84079 + posY);
	    generalpath.closePath();
		// The inner contour starts at the peak (8, 1.99) and goes down the left side first. It
		// sits one unit inside the outer contour: x 3 to 13 instead of 2 to 14, bottom at 13
		// instead of 14, notch edge at y 8.5 instead of 9.5. That one design unit, multiplied by
		// scale, is the outline's thickness.
		generalpath.moveTo(scale * 8.0 + posX, scale * 1.9881 + posY);
	    generalpath.lineTo(scale * 3.1564898 + posX, scale * 6.56744 + posY);
	    generalpath.curveTo(scale * 3.0565999 + posX, scale * 6.66188 + posY, scale * 2.9999998 + posX, scale * 6.79329 + posY, scale * 2.9999998 + posX, scale * 6.93076 + posY);
	    generalpath.lineTo(scale * 2.9999998 + posX, scale * 12.5 + posY);
	    generalpath.curveTo(scale * 2.9999998 + posX, scale * 12.7761 + posY, scale * 3.2238598 + posX, scale * 13.0 + posY, scale * 3.4999998 + posX, scale * 13.0 + posY);
	    generalpath.lineTo(scale * 5.5 + posX, scale * 13.0 + posY);
	    generalpath.curveTo(scale * 5.77614 + posX, scale * 13.0 + posY, scale * 6.0 + posX, scale * 12.7761 + posY, scale * 6.0 + posX, scale * 12.5 + posY);
	    generalpath.lineTo(scale * 6.0 + posX, scale * 10.0 + posY);
	    generalpath.curveTo(scale * 6.0 + posX, scale * 9.17161 + posY, scale * 6.67157 + posX, scale * 8.5000305 + posY, scale * 7.5 + posX, scale * 8.5000305 + posY);
	    generalpath.lineTo(scale * 8.5 + posX, scale * 8.5000305 + posY);
	    generalpath.curveTo(scale * 9.32843 + posX, scale * 8.5000305 + posY, scale * 10.0 + posX, scale * 9.171611 + posY, scale * 10.0 + posX, scale * 10.0 + posY);
	    generalpath.lineTo(scale * 10.0 + posX, scale * 12.5 + posY);
	    generalpath.curveTo(scale * 10.0 + posX, scale * 12.7761 + posY, scale * 10.2239 + posX, scale * 13.0 + posY, scale * 10.5 + posX, scale * 13.0 + posY);
	    generalpath.lineTo(scale * 12.5 + posX, scale * 13.0 + posY);
	    generalpath.curveTo(scale * 12.7761 + posX, scale * 13.0 + posY, scale * 13.0 + posX, scale * 12.7761 + posY, scale * 13.0 + posX, scale * 12.5 + posY);
	    generalpath.lineTo(scale * 13.0 + posX, scale * 6.93076 + posY);
	    generalpath.curveTo(scale * 13.0 + posX, scale * 6.79329 + posY, scale * 12.9434 + posX, scale * 6.66188 + posY, scale * 12.8435 + posX, scale * 6.56744 + posY);
	    generalpath.closePath();

	    // The packed-integer base colour goes through ThemeColors2.adaptColor, and the returned
	    // colour fills only the band between the two contours.
	    graphics2D.setPaint(ThemeColors2.adaptColor(new Color(2171169)));
		graphics2D.fill(generalpath);
	}

}
