/*
 * Paints a scalable glyph by building one GeneralPath from hard-coded design coordinates and
 * filling it in a single colour, wherever Swing accepts an Icon. The width and height fields do
 * two jobs: they are reported as the icon size, and paintIcon divides them by 12 to get one
 * uniform scale factor. paintIcon takes the position Swing passes in and shifts it by the offset
 * fields. It then adds that position after scaling each coordinate, so the position itself is
 * never scaled.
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
 * This class draws an help icon at runtime.
 */
final public class HelpIcon implements Icon {
    
    /**
     * Pixel size of the icon and the basis of the drawing scale. It is not checked: a zero
     * dimension makes scale zero, which collapses the path to a point, and a negative one mirrors
     * it.
     */
    private int width;
    private int height;
    
    /**
     * Extra shift added to the paint position. Both constructors set these fields to zero, so in
     * this class they never move the drawing.
     */
    private int offsetX;
    private int offsetY;

    
    /**
     * With the 12.0 divisor in paintIcon, the default 12 by 12 size gives a scale of exactly 1.
     */
    public HelpIcon() {
		this(12, 12);
	}
    
	/**
	 * Creates a icon with the specified width and height.
	 */
	public HelpIcon(int width, int height) {
		this.width = width;
		this.height = height;
		
		offsetX = 0;
		offsetY = 0;
	}

	public final int getIconHeight() {
		return height;
	}

	public final int getIconWidth() {
		return width;
	}

	public final void paintIcon(Component c, Graphics g, int posX, int posY) {
		// The smaller axis factor wins, so proportions are kept and the glyph fits the tighter
		// dimension. For example, a 24 by 12 icon gives xScale 2.0, yScale 1.0 and scale 1.0.
		double xScale, yScale, scale;		
		xScale = (double) width / 12.0;
		yScale = (double) height / 12.0;
		scale = Math.min(xScale, yScale);

		// The cast throws ClassCastException if the context is not a Graphics2D. The hints are set
		// on the caller's graphics object itself, so they stay in effect after this method
		// returns.
		Graphics2D graphics2D = (Graphics2D) g;
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		
		posX += offsetX;
		posY += offsetY;
		
		GeneralPath generalpath;
		
	    // GeneralPath's default non-zero winding rule applies, so the direction of each closed
	    // sub-path decides whether it fills or cuts a hole.
	    generalpath = new GeneralPath();
	    generalpath.moveTo(scale * 8.0 + posX, scale * 2.0 + posY);
	    generalpath.curveTo(scale * 11.3137 + posX, scale * 2.0 + posY, scale * 14.0 + posX, scale * 4.68629 + posY, scale * 14.0 + posX, scale * 8.0 + posY);
	    generalpath.curveTo(scale * 14.0 + posX, scale * 11.3137 + posY, scale * 11.3137 + posX, scale * 14.0 + posY, scale * 8.0 + posX, scale * 14.0 + posY);
	    generalpath.curveTo(scale * 4.68629 + posX, scale * 14.0 + posY, scale * 2.0 + posX, scale * 11.3137 + posY, scale * 2.0 + posX, scale * 8.0 + posY);
	    generalpath.curveTo(scale * 2.0 + posX, scale * 4.68629 + posY, scale * 4.68629 + posX, scale * 2.0 + posY, scale * 8.0 + posX, scale * 2.0 + posY);
	    generalpath.closePath();
		// This radius-5 circle shares the outer circle's centre but is traced the other way
		// (through (3,8) before (13,8)). Under non-zero winding it cancels the interior of the
		// radius-6 circle and leaves a ring one unit wide.
		generalpath.moveTo(scale * 8.0 + posX, scale * 3.0 + posY);
	    generalpath.curveTo(scale * 5.2385798 + posX, scale * 3.0 + posY, scale * 3.0 + posX, scale * 5.2385798 + posY, scale * 3.0 + posX, scale * 8.0 + posY);
	    generalpath.curveTo(scale * 3.0 + posX, scale * 10.7614 + posY, scale * 5.2385798 + posX, scale * 13.0 + posY, scale * 8.0 + posX, scale * 13.0 + posY);
	    generalpath.curveTo(scale * 10.7614 + posX, scale * 13.0 + posY, scale * 13.0 + posX, scale * 10.7614 + posY, scale * 13.0 + posX, scale * 8.0 + posY);
	    generalpath.curveTo(scale * 13.0 + posX, scale * 5.2385798 + posY, scale * 10.7614 + posX, scale * 3.0 + posY, scale * 8.0 + posX, scale * 3.0 + posY);
	    generalpath.closePath();
		// Disc of radius 0.75 centred at (8, 11.25), wound the same way as the outer circle, so it
		// is filled inside the ring's hole.
		generalpath.moveTo(scale * 8.0 + posX, scale * 10.5 + posY);
	    generalpath.curveTo(scale * 8.41421 + posX, scale * 10.5 + posY, scale * 8.75 + posX, scale * 10.8358 + posY, scale * 8.75 + posX, scale * 11.25 + posY);
	    generalpath.curveTo(scale * 8.75 + posX, scale * 11.6642 + posY, scale * 8.41421 + posX, scale * 12.0 + posY, scale * 8.0 + posX, scale * 12.0 + posY);
	    generalpath.curveTo(scale * 7.5857897 + posX, scale * 12.0 + posY, scale * 7.25 + posX, scale * 11.6642 + posY, scale * 7.25 + posX, scale * 11.25 + posY);
	    generalpath.curveTo(scale * 7.25 + posX, scale * 10.8358 + posY, scale * 7.58579 + posX, scale * 10.5 + posY, scale * 8.0 + posX, scale * 10.5 + posY);
	    generalpath.closePath();
		// Curved shape with two short straight joins, spanning roughly y 4.5 to 10 above the disc.
		// It is wound like the disc, so it also fills.
		generalpath.moveTo(scale * 8.0 + posX, scale * 4.5 + posY);
	    generalpath.curveTo(scale * 9.10457 + posX, scale * 4.5 + posY, scale * 10.0 + posX, scale * 5.39543 + posY, scale * 10.0 + posX, scale * 6.5 + posY);
	    generalpath.curveTo(scale * 10.0 + posX, scale * 7.23053 + posY, scale * 9.78822 + posX, scale * 7.63969 + posY, scale * 9.24605 + posX, scale * 8.20791 + posY);
	    generalpath.lineTo(scale * 8.98196 + posX, scale * 8.477449 + posY);
	    generalpath.curveTo(scale * 8.60451 + posX, scale * 8.871019 + posY, scale * 8.5 + posX, scale * 9.083099 + posY, scale * 8.5 + posX, scale * 9.499999 + posY);
	    generalpath.curveTo(scale * 8.5 + posX, scale * 9.776139 + posY, scale * 8.27614 + posX, scale * 9.999999 + posY, scale * 8.0 + posX, scale * 9.999999 + posY);
	    generalpath.curveTo(scale * 7.72386 + posX, scale * 9.999999 + posY, scale * 7.5 + posX, scale * 9.776139 + posY, scale * 7.5 + posX, scale * 9.499999 + posY);
	    generalpath.curveTo(scale * 7.5 + posX, scale * 8.769469 + posY, scale * 7.71178 + posX, scale * 8.360309 + posY, scale * 8.25395 + posX, scale * 7.792089 + posY);
	    generalpath.lineTo(scale * 8.51804 + posX, scale * 7.522549 + posY);
	    generalpath.curveTo(scale * 8.89549 + posX, scale * 7.128979 + posY, scale * 9.0 + posX, scale * 6.916899 + posY, scale * 9.0 + posX, scale * 6.499999 + posY);
	    generalpath.curveTo(scale * 9.0 + posX, scale * 5.947719 + posY, scale * 8.55228 + posX, scale * 5.499999 + posY, scale * 8.0 + posX, scale * 5.499999 + posY);
	    generalpath.curveTo(scale * 7.4477196 + posX, scale * 5.499999 + posY, scale * 7.0 + posX, scale * 5.947719 + posY, scale * 7.0 + posX, scale * 6.499999 + posY);
	    generalpath.curveTo(scale * 7.0 + posX, scale * 6.7761393 + posY, scale * 6.77614 + posX, scale * 6.999999 + posY, scale * 6.5 + posX, scale * 6.999999 + posY);
	    generalpath.curveTo(scale * 6.22386 + posX, scale * 6.999999 + posY, scale * 6.0 + posX, scale * 6.7761393 + posY, scale * 6.0 + posX, scale * 6.499999 + posY);
	    generalpath.curveTo(scale * 6.0 + posX, scale * 5.395429 + posY, scale * 6.89543 + posX, scale * 4.499999 + posY, scale * 8.0 + posX, scale * 4.499999 + posY);
	    generalpath.closePath();

		// Fixed RGB fill. Unlike the home icons, it is not passed through ThemeColors2.adaptColor,
		// and the paint stays set on the caller's graphics.
		graphics2D.setPaint(new Color(242, 242, 242));
		graphics2D.fill(generalpath);
	}

}
