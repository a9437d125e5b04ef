/*
 * Paints a vector shape as a Swing icon whose reported size comes from the constructor. Each paint
 * builds one GeneralPath in a 12 by 16 unit design space and scales it uniformly to the icon size.
 * The icon offsets shift the shape before any geometry is added. Inner subpaths run opposite to
 * their outer ones, so the default non-zero winding rule cuts them out as holes. The fill colour
 * is chosen at paint time by passing two fixed colours to ThemeColors2.pickColor.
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
 * Holds no state beyond its size and offsets, so one instance can be painted repeatedly and at any
 * position.
 */
public final class PagesIcon implements Icon {
    /**
     * Width and height are what the icon reports to Swing and what the scale factor divides. They
     * are assigned only in the constructor.
     */
    private int width;
    private int height;
    /**
     * Offsets are added to the paint position on every call, so they move the drawn shape without
     * changing the reported size.
     */
    private int offsetX;
    private int offsetY;
    
    /**
     * Both colours are packed RGB ints with full alpha. They are only ever passed together to
     * pickColor at paint time.
     */
    private static final Color startColor = new Color(0x5AEA);
    private static final Color endColor = new Color(0x8EBDEC);
    
    /**
     * Uses 12 by 16 with no offset, which makes the scale exactly 1.
     */
    public PagesIcon() {
        this(12, 16, 0, 0);
    }
    
    /**
     * Values are stored without checks. A zero width or height gives a scale of 0 and a shape with
     * no area. Negative values make the scale negative and mirror the shape through the paint
     * origin.
     */
    public PagesIcon(int width, int height, int offsetX, int offsetY) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
    
    @Override public final int getIconHeight() {
        return height;
    }

    @Override public final int getIconWidth() {
        return width;
    }

    @Override public final void paintIcon(Component c, Graphics g, int x, int y) {
        // Uniform scale that keeps the path's aspect ratio within the icon size
        final double wi = width / 12.0;
        final double hi = height / 16.0;
        // For example, 24 by 24 gives wi 2.0 and hi 1.5, so the scale is 1.5 and the shape becomes
        // 18 by 24 pixels. Taking the smaller ratio keeps the circles round.
        final double scale = Math.min(wi, hi);
        
        // The cast throws ClassCastException if the caller supplies a plain Graphics.
        Graphics2D g2d = (Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        // Pure stroke control stops Java2D nudging the fractional scaled coordinates to the pixel
        // grid, and antialiasing smooths the curved edges.
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        
        // The offsets are applied before any point is computed, so every coordinate below already
        // includes them.
        x += offsetX;
        y += offsetY;
        
        // Frame outline: corners of radius 2.5 units, spanning x 4 to 16 and y 2 to 18. It is
        // traced clockwise on screen.
        GeneralPath path = new GeneralPath();
        path.moveTo(x + scale * 13.5, y + scale * 2.0);
        path.curveTo(x + scale * 14.8807, y + scale * 2.0, x + scale * 16.00000, y + scale * 3.1192899, x + scale * 16.0, y + scale * 4.5);
        path.lineTo(x + scale * 16.0, y + scale * 15.5);
        path.curveTo(x + scale * 16.0, y + scale * 16.8807, x + scale * 14.8807, y + scale * 18.0, x + scale * 13.5, y + scale * 18.0);
        path.lineTo(x + scale * 6.5, y + scale * 18.0);
        path.curveTo(x + scale * 5.11929, y + scale * 18.0, x + scale * 4.00000, y + scale * 16.8807, x + scale * 4.0, y + scale * 15.5);
        path.lineTo(x + scale * 4.0, y + scale * 4.5);
        path.curveTo(x + scale * 4.0, y + scale * 3.1192899, x + scale * 5.11929, y + scale * 2.0, x + scale * 6.5, y + scale * 2.0);
        path.closePath();
        
        // The inner rounded rectangle has corners of radius 1.5 units and is inset by 1 unit. It
        // is traced in the opposite direction, so under non-zero winding it becomes a hole. This
        // leaves a ring 1 unit thick.
        path.moveTo(x + scale * 13.5, y + scale * 3.0);
        path.lineTo(x + scale * 6.5, y + scale * 3.0);
        path.curveTo(x + scale * 5.67157, y + scale * 3.0, x + scale * 5.00000, y + scale * 3.67157, x + scale * 5, y + scale * 4.5);
        path.lineTo(x + scale * 5.0, y + scale * 15.5);
        path.curveTo(x + scale * 5.0, y + scale * 16.3284, x + scale * 5.67157, y + scale * 17.0, x + scale * 6.5, y + scale * 17.0);
        path.lineTo(x + scale * 13.5, y + scale * 17.0);
        path.curveTo(x + scale * 14.3284, y + scale * 17.0, x + scale * 15.00000, y + scale * 16.3284, x + scale * 15, y + scale * 15.5);
        path.lineTo(x + scale * 15.0, y + scale * 4.5);
        path.curveTo(x + scale * 15.0, y + scale * 3.67157, x + scale * 14.3284, y + scale * 3.00000, x + scale * 13.5, y + scale * 3.0);
        path.closePath();
        
        // Six dots follow, each a radius 1 circle built from four cubic quarter arcs with control
        // offset 0.55228. They sit in two rows, centred at y 14 and y 11, with x centres 7, 13 and
        // 10. They lie inside the hole, so they fill normally.
        path.moveTo(x + scale * 7.0, y + scale * 13.0);
        path.curveTo(x + scale * 7.55228, y + scale * 13.0, x + scale * 8.00000, y + scale * 13.4477, x + scale * 8.0, y + scale * 14.0);
        path.curveTo(x + scale * 8.00000, y + scale * 14.5523, x + scale * 7.55228, y + scale * 15.0, x + scale * 7.0, y + scale * 15.0);
        path.curveTo(x + scale * 6.44772, y + scale * 15.0, x + scale * 6.00000, y + scale * 14.5523, x + scale * 6.0, y + scale * 14.0);
        path.curveTo(x + scale * 6.00000, y + scale * 13.4477, x + scale * 6.44772, y + scale * 13.0, x + scale * 7.0, y + scale * 13.0);
        path.closePath();
        
        path.moveTo(x + scale * 13.0, y + scale * 13.0);
        path.curveTo(x + scale * 13.5522995, y + scale * 13.0, x + scale * 14.00000, y + scale * 13.4477, x + scale * 14.0, y + scale * 14.0);
        path.curveTo(x + scale * 14.00000, y + scale * 14.5523, x + scale * 13.5523, y + scale * 15.0, x + scale * 13.0, y + scale * 15.0);
        path.curveTo(x + scale * 12.4477, y + scale * 15.0, x + scale * 12.00000, y + scale * 14.5523, x + scale * 12.0, y + scale * 14.0);
        path.curveTo(x + scale * 12.00000, y + scale * 13.4477, x + scale * 12.4477, y + scale * 13.0, x + scale * 13.0, y + scale * 13.0);
        path.closePath();
        
        path.moveTo(x + scale * 10.0, y + scale * 13.0);
        path.curveTo(x + scale * 10.5522995, y + scale * 13.0, x + scale * 11.00000, y + scale * 13.4477, x + scale * 11.0, y + scale * 14.0);
        path.curveTo(x + scale * 11.00000, y + scale * 14.5523, x + scale * 10.5523, y + scale * 15.0, x + scale * 10.0, y + scale * 15.0);
        path.curveTo(x + scale * 9.44772, y + scale * 15.0, x + scale * 9.00000, y + scale * 14.5523, x + scale * 9.0, y + scale * 14.0);
        path.curveTo(x + scale * 9.00000, y + scale * 13.4477, x + scale * 9.44772, y + scale * 13.0, x + scale * 10.0, y + scale * 13.0);
        path.closePath();
        
        path.moveTo(x + scale * 7.0, y + scale * 10.0);
        path.curveTo(x + scale * 7.55228, y + scale * 10.0, x + scale * 8.00000, y + scale * 10.4477, x + scale * 8.0, y + scale * 11.0);
        path.curveTo(x + scale * 8.00000, y + scale * 11.5523, x + scale * 7.55228, y + scale * 12.0, x + scale * 7.0, y + scale * 12.0);
        path.curveTo(x + scale * 6.44772, y + scale * 12.0, x + scale * 6.00000, y + scale * 11.5523, x + scale * 6.0, y + scale * 11.0);
        path.curveTo(x + scale * 6.00000, y + scale * 10.4477, x + scale * 6.44772, y + scale * 10.0, x + scale * 7.0, y + scale * 10.0);
        path.closePath();
        
        path.moveTo(x + scale * 13.0, y + scale * 10.0);
        path.curveTo(x + scale * 13.5522995, y + scale * 10.0, x + scale * 14.00000, y + scale * 10.4477, x + scale * 14.0, y + scale * 11.0);
        path.curveTo(x + scale * 14.00000, y + scale * 11.5523, x + scale * 13.5523, y + scale * 12.0, x + scale * 13.0, y + scale * 12.0);
        path.curveTo(x + scale * 12.4477, y + scale * 12.0, x + scale * 12.00000, y + scale * 11.5523, x + scale * 12.0, y + scale * 11.0);
        path.curveTo(x + scale * 12.00000, y + scale * 10.4477, x + scale * 12.4477, y + scale * 10.0, x + scale * 13.0, y + scale * 10.0);
        path.closePath();
        
        path.moveTo(x + scale * 10.0, y + scale * 10.0);
        path.curveTo(x + scale * 10.5522995, y + scale * 10.0, x + scale * 11.00000, y + scale * 10.4477, x + scale * 11.0, y + scale * 11.0);
        path.curveTo(x + scale * 11.00000, y + scale * 11.5523, x + scale * 10.5523, y + scale * 12.0, x + scale * 10.0, y + scale * 12.0);
        path.curveTo(x + scale * 9.44772, y + scale * 12.0, x + scale * 9.00000, y + scale * 11.5523, x + scale * 9.0, y + scale * 11.0);
        path.curveTo(x + scale * 9.00000, y + scale * 10.4477, x + scale * 9.44772, y + scale * 10.0, x + scale * 10.0, y + scale * 10.0);
        path.closePath();
        
        // Framed bar in the upper part of the frame, from x 6 to 14 and y 4 to 8. Its curves plus
        // short line segments round its corners.
        path.moveTo(x + scale * 12.5, y + scale * 4.0);
        path.curveTo(x + scale * 13.279671, y + scale * 4., x + scale * 13.920445, y + scale * 4.5948853, x + scale * 13.993134, y + scale * 5.3555393);
        path.lineTo(x + scale * 14.0, y + scale * 5.5);
        path.lineTo(x + scale * 14.0, y + scale * 6.5);
        path.curveTo(x + scale * 14.000000, y + scale * 7.279699, x + scale * 13.405087, y + scale * 7.9204493, x + scale * 12.644456, y + scale * 7.9931335);
        path.lineTo(x + scale * 12.5, y + scale * 8.0);
        path.lineTo(x + scale * 7.5, y + scale * 8.0);
        path.curveTo(x + scale * 6.720301, y + scale * 8., x + scale * 6.0795507, y + scale * 7.4051147, x + scale * 6.0068665, y + scale * 6.6444607);
        path.lineTo(x + scale * 6.0, y + scale * 6.5);
        path.lineTo(x + scale * 6.0, y + scale * 5.5);
        path.curveTo(x + scale * 6.000000, y + scale * 4.720301, x + scale * 6.5948853, y + scale * 4.0795507, x + scale * 7.3555393, y + scale * 4.0068665);
        path.lineTo(x + scale * 7.5, y + scale * 4.);
        path.closePath();
        
        // Its inner rectangle, from x 7 to 13 and y 5 to 7, is traced in reverse and becomes a
        // hole. That leaves a 1 unit border around an empty bar.
        path.moveTo(x + scale * 12.5, y + scale * 5.0);
        path.lineTo(x + scale * 7.5, y + scale * 5.0);
        path.curveTo(x + scale * 7.2545424, y + scale * 5., x + scale * 7.050392, y + scale * 5.176877, x + scale * 7.0080557, y + scale * 5.410125);
        path.lineTo(x + scale * 7.0, y + scale * 5.5);
        path.lineTo(x + scale * 7.0, y + scale * 6.5);
        path.curveTo(x + scale * 7.000000, y + scale * 6.7454576, x + scale * 7.176877, y + scale * 6.949608, x + scale * 7.410125, y + scale * 6.9919443);
        path.lineTo(x + scale * 7.5, y + scale * 7.0);
        path.lineTo(x + scale * 12.5, y + scale * 7.0);
        path.curveTo(x + scale * 12.745422, y + scale * 7., x + scale * 12.9496, y + scale * 6.823123, x + scale * 12.991943, y + scale * 6.589875);
        path.lineTo(x + scale * 13.0, y + scale * 6.5);
        path.lineTo(x + scale * 13.0, y + scale * 5.5);
        path.curveTo(x + scale * 13.000000, y + scale * 5.2545424, x + scale * 12.8230915, y + scale * 5.050392, x + scale * 12.589865, y + scale * 5.0080557);
        path.closePath();
        
        // The Paint returned for the two colours fills all subpaths in one call. No stroke is
        // drawn, so every visible line comes from the ring-shaped fill regions.
        g2d.setPaint(ThemeColors2.pickColor(startColor, endColor));
        g2d.fill(path);
    }
}
