/*
 * Paints a calendar-like glyph by building one GeneralPath out of seven closed subpaths and
 * filling it in a single call. paintIcon scales a fixed set of design coordinates by one factor
 * taken from width and height, shifts them by the paint position plus offsetX, and relies on the
 * path's winding directions so the five dot subpaths become holes in the body. The only state is
 * the size and offsets fixed at construction, so each paint call rebuilds the same shape from
 * scratch.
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
 * Icon drawing a filled calendar shape with day dots cut out of its body.
 */ 
public final class ArcIcon implements Icon
{
    /**
     * Uses the 14x14 size at which the design coordinates map one-to-one onto pixels, with no
     * horizontal shift.
     */
    public ArcIcon ()
    {
        this ( 14, 14, 0 ) ;
    }
    
    /**
     * @param width Width of the icon.
     * @param height Height of the icon.
     * @param offsetX Horizontal offset applied when painting.
     */
    public ArcIcon ( final int width, final int height, final int offsetX )
    {
    	this.width = width ;
    	this.height = height ;
    	this.offsetX = offsetX ;
    	// This constructor takes no vertical offset, so the glyph can only be shifted sideways;
    	// offsetY stays 0 for every instance.
    	this.offsetY = 0 ;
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
        // Taking the smaller ratio keeps the glyph's proportions when width and height differ: for
        // 28x14, ratio is 2.0 and ratio2 is 1.0, so r is 1.0 and the shape is drawn at its 14-unit
        // size, anchored at the top-left rather than centred.
        final double ratio2 = ( ( double ) height ) / 14.0 ;
        final double minRatio = Math.min ( ratio, ratio2 ) ;
        
        // The cast assumes Swing passes a Graphics2D; a plain Graphics would throw
        // ClassCastException here.
        Graphics2D graphics = ( Graphics2D ) g ;
        // These hints are set on the caller's Graphics itself, so they remain in effect for
        // whatever it paints after this icon.
        graphics.setRenderingHint ( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON ) ;
        graphics.setRenderingHint ( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY ) ;
        graphics.setRenderingHint ( RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE ) ;
        
        // Every design coordinate is added to this origin after scaling, so the offset is in
        // pixels and is not scaled by r.
        final int posX = x + offsetX ;
        final int posY = y + offsetY ;
        
        final int px = posX ;
        final int py = posY ;
        final double r = minRatio ;
        final Graphics2D g2D = graphics ;
        
        // GeneralPath uses the non-zero winding rule by default, which is what lets the
        // differently oriented dot subpaths below cut holes instead of adding area.
        GeneralPath flutePath = new GeneralPath ( ) ;
        // Body subpath: runs from (17,7) down the right edge, across the bottom with rounded
        // corners, and up the left edge, clockwise on screen; the design coordinates span 3 to 17,
        // so with r = 1 the shape covers x+3 to x+17.
        flutePath.moveTo ( px + r * 17.0,  py + r * 7.0 ) ;
        flutePath.lineTo ( px + r * 17.0,  py + r * 14.5 ) ;
        flutePath.curveTo ( px + r * 17.0, py + r * 15.825513, px + r * 15.9684925, py + r * 16.910042, px + r * 14.664379, py + r * 16.994682 ) ;
        flutePath.lineTo ( px + r * 14.5, py + r * 17.0 ) ;
        flutePath.lineTo ( px + r * 5.5, py + r * 17.0 ) ;
        flutePath.curveTo ( px + r * 4.174507, py + r * 17.0, px + r * 3.0899606, py + r * 15.968484, px + r * 3.0053177, py + r * 14.664378 ) ;
        flutePath.lineTo ( px + r * 3.0, py + r * 14.5 ) ;
        flutePath.lineTo ( px + r * 3.0, py + r * 7.0 ) ;
        flutePath.closePath ( ) ;
        // Each dot is a circle of radius 1 built from four Bézier quarters, traced top, left,
        // bottom, right, counter-clockwise on screen, opposite to the body, so its interior has
        // winding zero and is left unpainted.
        flutePath.moveTo ( px + r * 7.0, py + r * 12.0 ) ;
        flutePath.curveTo ( px + r * 6.4477153, py + r * 12.0, px + r * 6.0, py + r * 12.447716, px + r * 6.0, py + r * 13.0 ) ;
        flutePath.curveTo ( px + r * 6.0, py + r * 13.552284, px + r * 6.4477153, py + r * 14.0, px + r * 7.0, py + r * 14.0 ) ;
        flutePath.curveTo ( px + r * 7.5522847, py + r * 14.0, px + r * 8.0, py + r * 13.552284, px + r * 8.0, py + r * 13.0 ) ;
        flutePath.curveTo ( px + r * 8.0, py + r * 12.447716, px + r * 7.5522847, py + r * 12.0, px + r * 7.0, py + r * 12.0 ) ;
        flutePath.closePath ( ) ;
        flutePath.moveTo ( px + r * 10.0, py + r * 12.0 ) ;
        flutePath.curveTo ( px + r * 9.447715, py + r * 12.0, px + r * 9.0, py + r * 12.447716, px + r * 9.0, py + r * 13.0 ) ;
        flutePath.curveTo ( px + r * 9.0, py + r * 13.552284, px + r * 9.447715, py + r * 14.0, px + r * 10.0, py + r * 14.0 ) ;
        flutePath.curveTo ( px + r * 10.552284, py + r * 14.0, px + r * 11.0, py + r * 13.552284, px + r * 11.0, py + r * 13.0 ) ;
        flutePath.curveTo ( px + r * 11.0, py + r * 12.447716, px + r * 10.552284, py + r * 12.0, px + r * 10.0, py + r * 12.0 ) ;
        flutePath.closePath ( ) ;
        flutePath.moveTo ( px + r * 7.0, py + r * 9.0 ) ;
        flutePath.curveTo ( px + r * 6.4477153, py + r * 9.0, px + r * 6.0, py + r * 9.447715, px + r * 6.0, py + r * 10.0 ) ;
        flutePath.curveTo ( px + r * 6.0, py + r * 10.552284, px + r * 6.4477153, py + r * 11.0, px + r * 7.0, py + r * 11.0 ) ;
        flutePath.curveTo ( px + r * 7.5522847, py + r * 11.0, px + r * 8.0, py + r * 10.552284, px + r * 8.0, py + r * 10.0 ) ;
        flutePath.curveTo ( px + r * 8.0, py + r * 9.447715, px + r * 7.5522847, py + r * 9.0, px + r * 7.0, py + r * 9.0 ) ;
        flutePath.closePath ( ) ;
        flutePath.moveTo ( px + r * 10.0, py + r * 9.0 ) ;
        flutePath.curveTo ( px + r * 9.447715, py + r * 9.0, px + r * 9.0, py + r * 9.447715, px + r * 9.0, py + r * 10.0 ) ;
        flutePath.curveTo ( px + r * 9.0, py + r * 10.552284, px + r * 9.447715, py + r * 11.0, px + r * 10.0, py + r * 11.0 ) ;
        flutePath.curveTo ( px + r * 10.552284, py + r * 11.0, px + r * 11.0, py + r * 10.552284, px + r * 11.0, py + r * 10.0 ) ;
        flutePath.curveTo ( px + r * 11.0, py + r * 9.447715, px + r * 10.552284, py + r * 9.0, px + r * 10.0, py + r * 9.0 ) ;
        flutePath.closePath ( ) ;
        // Fifth dot sits only in the upper row at x = 13; the lower row at y = 13 has just two
        // dots.
        flutePath.moveTo ( px + r * 13.0, py + r * 9.0 ) ;
        flutePath.curveTo ( px + r * 12.447716, py + r * 9.0, px + r * 12.0, py + r * 9.447715, px + r * 12.0, py + r * 10.0 ) ;
        flutePath.curveTo ( px + r * 12.0, py + r * 10.552284, px + r * 12.447716, py + r * 11.0, px + r * 13.0, py + r * 11.0 ) ;
        flutePath.curveTo ( px + r * 13.552284, py + r * 11.0, px + r * 14.0, py + r * 10.552284, px + r * 14.0, py + r * 10.0 ) ;
        flutePath.curveTo ( px + r * 14.0, py + r * 9.447715, px + r * 13.552284, py + r * 9.0, px + r * 13.0, py + r * 9.0 ) ;
        flutePath.closePath ( ) ;
        // Header band from y 3 to 6 with rounded top corners, drawn as a separate subpath so the
        // one-unit strip between y 6 and 7 stays empty and separates it from the body.
        flutePath.moveTo ( px + r * 14.5, py + r * 3.0 ) ;
        flutePath.curveTo ( px + r * 15.825504, py + r * 3.0, px + r * 16.91004, py + r * 4.031527, px + r * 16.994682, py + r * 5.3356233 ) ;
        flutePath.lineTo ( px + r * 17.0, py + r * 5.5 ) ;
        flutePath.lineTo ( px + r * 17.0, py + r * 6.0 ) ;
        flutePath.lineTo ( px + r * 3.0, py + r * 6.0 ) ;
        flutePath.lineTo ( px + r * 3.0, py + r * 5.5 ) ;
        flutePath.curveTo ( px + r * 3.0, py + r * 4.174516, px + r * 4.0315356, py + r * 3.0899613, px + r * 5.335624, py + r * 3.0053177 ) ;
        flutePath.lineTo ( px + r * 5.5, py + r * 3.0 ) ;
        flutePath.closePath ( ) ;
        
        // The fixed dark grey is passed through ThemeColors2.adaptColor before painting, so the
        // actual fill colour depends on that method.
        g2D.setPaint ( ThemeColors2.adaptColor ( new Color ( 0x212121 ) ) ) ;
        g2D.fill ( flutePath ) ;
	}
    
	/**
	 * Set once in the constructors and read by getIconWidth, getIconHeight and paintIcon; width
	 * and height both feed the scale factor.
	 */
	private int width ;
	private int height ;
	private int offsetX ;
	private int offsetY ;
}
