/*
 * Paints a fixed vector shape as a Swing Icon: a rounded outline holding a hollow rounded bar near
 * its top and a three-by-two grid of round dots below it. Each paintIcon call rebuilds one
 * GeneralPath from hard-coded design coordinates. Each coordinate is multiplied by a scale taken
 * from the icon size, and the paint location plus the stored offsets is then added. The path is
 * filled in one pass. The fill colour is a static field shared by all instances and goes through
 * ThemeColors2.adaptColor at paint time.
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
   An icon painted from a single vector path, scaled to fit
   its width and height.
*/
public final class DocumentIcon2 implements Icon
{
    /**
     * Set once in the constructor and never changed afterwards; width and height feed both the
     * reported size and the scale, and the offsets shift the drawing without being scaled.
     */
    private int width, height, offsetX, offsetY;
    /**
     * Static, so every construction overwrites the one shared value, each time with the same
     * colour.
     */
    private static Color iconColor;

    /**
       Constructs a document icon with standard dimensions.
     */
    public DocumentIcon2()
    {
        // A width of 12 with a height of 16 gives a scale of exactly 1 in paintIcon, so the design
        // coordinates are drawn unchanged.
        this(12, 0, 0);
    }

    /**
       Constructs a document icon by supplying width and
       offset information. The height is always 16.
       @param w Width of icon
       @param x X offset added to the paint location
       @param y Y offset added to the paint location
     */
    public DocumentIcon2(int w, int x, int y)
    {
        width = w;
        // The height is not a parameter, so height / 16.0 in paintIcon is always 1 and the scale
        // can never exceed 1.
        height = 16;
        offsetX = x;
        offsetY = y;
        int iIconColor = 0x212121;
        iconColor = new Color(iIconColor);
    }

    @Override
    public final int getIconHeight()
    {
        // Always 16, whatever width was given.
        return height;
    }

    @Override
    public final int getIconWidth()
    {
        return width;
    }

    @Override
    public final void paintIcon(Component c, Graphics g, int ox, int oy)
    {
        // The smaller ratio keeps the shape's proportions; for example, a width of 6 gives
        // min(0.5, 1.0) = 0.5, and a width of 24 gives min(2.0, 1.0) = 1.0, so wider icons do not
        // enlarge the shape.
        double scale = Math.min(width / 12.0, height / 16.0);
        Graphics2D g2;

        // Throws ClassCastException if the supplied Graphics is not a Graphics2D.
        g2 = (Graphics2D) g;

        // These hints are set on the caller's Graphics and stay set after this method returns,
        // because nothing restores the previous values.
        g2.setRenderingHint
            (RenderingHints.KEY_ANTIALIASING
                ,RenderingHints.VALUE_ANTIALIAS_ON
            );
        g2.setRenderingHint
            (RenderingHints.KEY_RENDERING
                ,RenderingHints.VALUE_RENDER_QUALITY
            );
        g2.setRenderingHint
            (RenderingHints.KEY_STROKE_CONTROL
                ,RenderingHints.VALUE_STROKE_PURE
            );
        // The offsets are added after scaling is chosen, and each coordinate below is scale times
        // a design value plus this sum, so the shift is in pixels and is not scaled.
        ox = ox + offsetX;
        oy = oy + offsetY;

        GeneralPath path;
        // GeneralPath uses the non-zero winding rule by default. Sub-paths wound opposite to an
        // enclosing one therefore cut holes, and sub-paths wound the same way inside a hole fill
        // again.
        path = new GeneralPath();
        // The outer rounded rectangle spans design x 4 to 16 and y 2 to 18, with corner radius
        // 2.5, traced clockwise on screen.
        path.moveTo(scale*13.5+ ox, scale*2+ oy);
        path.curveTo(scale*14.8807+ ox, scale*2+ oy,scale*16+ ox, scale*3.1192899+ oy,scale*16+ ox, scale*4.5+ oy);
        path.lineTo(scale*16+ ox, scale*15.5+ oy);
        path.curveTo(scale*16+ ox, scale*16.8807+ oy,scale*14.8807+ ox, scale*18+ oy,scale*13.5+ ox, scale*18+ oy);
        path.lineTo(scale*6.5+ ox, scale*18+ oy);
        path.curveTo(scale*5.11929+ ox, scale*18+ oy,scale*4+ ox, scale*16.8807+ oy,scale*4+ ox, scale*15.5+ oy);
        path.lineTo(scale*4+ ox, scale*4.5+ oy);
        path.curveTo(scale*4+ ox, scale*3.1192899+ oy,scale*5.11929+ ox, scale*2+ oy,scale*6.5+ ox, scale*2+ oy);
        path.closePath();
        // The inner rounded rectangle is inset by 1 and traced the other way, so only a
        // 1-unit-wide outline of the outer shape is filled.
        path.moveTo(scale*13.5+ ox, scale*3+ oy);
        path.lineTo(scale*6.5+ ox, scale*3+ oy);
        path.curveTo(scale*5.67157+ ox, scale*3+ oy,scale*5+ ox, scale*3.67157+ oy,scale*5+ ox, scale*4.5+ oy);
        path.lineTo(scale*5+ ox, scale*15.5+ oy);
        path.curveTo(scale*5+ ox, scale*16.3284+ oy,scale*5.67157+ ox, scale*17+ oy,scale*6.5+ ox, scale*17+ oy);
        path.lineTo(scale*13.5+ ox, scale*17+ oy);
        path.curveTo(scale*14.3284+ ox, scale*17+ oy,scale*15+ ox, scale*16.3284+ oy,scale*15+ ox, scale*15.5+ oy);
        path.lineTo(scale*15+ ox, scale*4.5+ oy);
        path.curveTo(scale*15+ ox, scale*3.67157+ oy,scale*14.3284+ ox, scale*3+ oy,scale*13.5+ ox, scale*3+ oy);
        path.closePath();
        // Six unit-radius circles follow, each built from four cubic curves whose control points
        // sit about 0.5523 from the axis points, centred at x 7, 10 and 13 on rows y 14 and y 11.
        // They lie inside the hole, so they are filled.
        path.moveTo(scale*7+ ox, scale*13+ oy);
        path.curveTo(scale*7.55228+ ox, scale*13+ oy,scale*8+ ox, scale*13.4477+ oy,scale*8+ ox, scale*14+ oy);
        path.curveTo(scale*8+ ox, scale*14.5523+ oy,scale*7.55228+ ox, scale*15+ oy,scale*7+ ox, scale*15+ oy);
        path.curveTo(scale*6.44772+ ox, scale*15+ oy,scale*6+ ox, scale*14.5523+ oy,scale*6+ ox, scale*14+ oy);
        path.curveTo(scale*6+ ox, scale*13.4477+ oy,scale*6.44772+ ox, scale*13+ oy,scale*7+ ox, scale*13+ oy);
        path.closePath();
        path.moveTo(scale*13+ ox, scale*13+ oy);
        path.curveTo(scale*13.5522995+ ox, scale*13+ oy,scale*14+ ox, scale*13.4477+ oy,scale*14+ ox, scale*14+ oy);
        path.curveTo(scale*14+ ox, scale*14.5523+ oy,scale*13.5523+ ox, scale*15+ oy,scale*13+ ox, scale*15+ oy);
        path.curveTo(scale*12.4477+ ox, scale*15+ oy,scale*12+ ox, scale*14.5523+ oy,scale*12+ ox, scale*14+ oy);
        path.curveTo(scale*12+ ox, scale*13.4477+ oy,scale*12.4477+ ox, scale*13+ oy,scale*13+ ox, scale*13+ oy);
        path.closePath();
        path.moveTo(scale*10+ ox, scale*13+ oy);
        path.curveTo(scale*10.5522995+ ox, scale*13+ oy,scale*11+ ox, scale*13.4477+ oy,scale*11+ ox, scale*14+ oy);
        path.curveTo(scale*11+ ox, scale*14.5523+ oy,scale*10.5523+ ox, scale*15+ oy,scale*10+ ox, scale*15+ oy);
        path.curveTo(scale*9.44772+ ox, scale*15+ oy,scale*9+ ox, scale*14.5523+ oy,scale*9+ ox, scale*14+ oy);
        path.curveTo(scale*9+ ox, scale*13.4477+ oy,scale*9.44772+ ox, scale*13+ oy,scale*10+ ox, scale*13+ oy);
        path.closePath();
        path.moveTo(scale*7+ ox, scale*10+ oy);
        path.curveTo(scale*7.55228+ ox, scale*10+ oy,scale*8+ ox, scale*10.4477+ oy,scale*8+ ox, scale*11+ oy);
        path.curveTo(scale*8+ ox, scale*11.5523+ oy,scale*7.55228+ ox, scale*12+ oy,scale*7+ ox, scale*12+ oy);
        path.curveTo(scale*6.44772+ ox, scale*12+ oy,scale*6+ ox, scale*11.5523+ oy,scale*6+ ox, scale*11+ oy);
        path.curveTo(scale*6+ ox, scale*10.4477+ oy,scale*6.44772+ ox, scale*10+ oy,scale*7+ ox, scale*10+ oy);
        path.closePath();
        path.moveTo(scale*13+ ox, scale*10+ oy);
        path.curveTo(scale*13.5522995+ ox, scale*10+ oy,scale*14+ ox, scale*10.4477+ oy,scale*14+ ox, scale*11+ oy);
        path.curveTo(scale*14+ ox, scale*11.5523+ oy,scale*13.5523+ ox, scale*12+ oy,scale*13+ ox, scale*12+ oy);
        path.curveTo(scale*12.4477+ ox, scale*12+ oy,scale*12+ ox, scale*11.5523+ oy,scale*12+ ox, scale*11+ oy);
        path.curveTo(scale*12+ ox, scale*10.4477+ oy,scale*12.4477+ ox, scale*10+ oy,scale*13+ ox, scale*10+ oy);
        path.closePath();
        path.moveTo(scale*10+ ox, scale*10+ oy);
        path.curveTo(scale*10.5522995+ ox, scale*10+ oy,scale*11+ ox, scale*10.4477+ oy,scale*11+ ox, scale*11+ oy);
        path.curveTo(scale*11+ ox, scale*11.5523+ oy,scale*10.5523+ ox, scale*12+ oy,scale*10+ ox, scale*12+ oy);
        path.curveTo(scale*9.44772+ ox, scale*12+ oy,scale*9+ ox, scale*11.5523+ oy,scale*9+ ox, scale*11+ oy);
        path.curveTo(scale*9+ ox, scale*10.4477+ oy,scale*9.44772+ ox, scale*10+ oy,scale*10+ ox, scale*10+ oy);
        path.closePath();
        // A rounded bar spans design x 6 to 14 and y 4 to 8, traced clockwise like the outer
        // outline.
        path.moveTo(scale*12.5+ ox, scale*4+ oy);
        path.curveTo(scale*13.279671+ ox, scale*4+ oy,scale*13.920445+ ox, scale*4.5948853+ oy,scale*13.993134+ ox, scale*5.3555393+ oy);
        path.lineTo(scale*14+ ox, scale*5.5+ oy);
        path.lineTo(scale*14+ ox, scale*6.5+ oy);
        path.curveTo(scale*14+ ox, scale*7.279699+ oy,scale*13.405087+ ox, scale*7.9204493+ oy,scale*12.644456+ ox, scale*7.9931335+ oy);
        path.lineTo(scale*12.5+ ox, scale*8+ oy);
        path.lineTo(scale*7.5+ ox, scale*8+ oy);
        path.curveTo(scale*6.720301+ ox, scale*8+ oy,scale*6.0795507+ ox, scale*7.4051147+ oy,scale*6.0068665+ ox, scale*6.6444607+ oy);
        path.lineTo(scale*6+ ox, scale*6.5+ oy);
        path.lineTo(scale*6+ ox, scale*5.5+ oy);
        path.curveTo(scale*6+ ox, scale*4.720301+ oy,scale*6.5948853+ ox, scale*4.0795507+ oy,scale*7.3555393+ ox, scale*4.0068665+ oy);
        path.lineTo(scale*7.5+ ox, scale*4+ oy);
        path.closePath();
        // Inset by 1 and wound the other way, this cuts the bar's interior so only its 1-unit
        // border is filled.
        path.moveTo(scale*12.5+ ox, scale*5+ oy);
        path.lineTo(scale*7.5+ ox, scale*5+ oy);
        path.curveTo(scale*7.2545424+ ox, scale*5+ oy,scale*7.050392+ ox, scale*5.176877+ oy,scale*7.0080557+ ox, scale*5.410125+ oy);
        path.lineTo(scale*7+ ox, scale*5.5+ oy);
        path.lineTo(scale*7+ ox, scale*6.5+ oy);
        path.curveTo(scale*7+ ox, scale*6.7454576+ oy,scale*7.176877+ ox, scale*6.949608+ oy,scale*7.410125+ ox, scale*6.9919443+ oy);
        path.lineTo(scale*7.5+ ox, scale*7+ oy);
        path.lineTo(scale*12.5+ ox, scale*7+ oy);
        path.curveTo(scale*12.745422+ ox, scale*7+ oy,scale*12.9496+ ox, scale*6.823123+ oy,scale*12.991943+ ox, scale*6.589875+ oy);
        path.lineTo(scale*13+ ox, scale*6.5+ oy);
        path.lineTo(scale*13+ ox, scale*5.5+ oy);
        path.curveTo(scale*13+ ox, scale*5.2545424+ oy,scale*12.8230915+ ox, scale*5.050392+ oy,scale*12.589865+ ox, scale*5.0080557+ oy);
        path.closePath();
        // The stored colour is passed through ThemeColors2.adaptColor on every paint, so the drawn
        // colour is resolved at paint time rather than fixed at construction.
        g2.setPaint(ThemeColors2.adaptColor(iconColor));
        g2.fill(path);
    }

}
