/*
 * Swing icon that fills one vector shape, laid out on a 14-by-17 design grid, scaled to the
 * requested height and shifted by fixed pixel offsets. The constructors only store sizes; all
 * geometry is rebuilt inside paintIcon on each call and filled in a single colour taken from
 * ThemeColors2.adaptColor. The reported width stays 14 while the height follows the constructor
 * argument, so layout space and drawing scale both come from the same stored fields.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class PencilIcon
implements Icon {
    /**
     * Always 14; paired with the 14.0 divisor in paintIcon it fixes the width ratio at 1, which
     * caps the drawing scale at 1.
     */
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;

    /**
     * Default size 17 equals the design height, giving scale 1 and no offset.
     */
    public PencilIcon() {
        this(17, 0, 0);
    }

    /**
     * size sets only the height; width is fixed at 14 whatever size is given. Offsets move the
     * drawing inside the painted area but are not added to the reported size.
     */
    public PencilIcon(int size, int offsetX, int offsetY) {
        this.width = 14;
        this.height = size;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final int getIconHeight() {
        return this.height;
    }

    @Override
    public final int getIconWidth() {
        return this.width;
    }

    @Override
    public final void paintIcon(Component component, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D)g;
        // Antialiasing plus pure stroke control keep the curved outline smooth at fractional
        // scales.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        double scale = (double)this.width * 1.0 / 14.0;
        double scaleH = (double)this.height * 1.0 / 17.0;
        // Taking the smaller ratio keeps proportions; since the width ratio is always 1, size 10
        // gives min(1, 10/17) ≈ 0.588, while size 34 still gives 1.
        scale = Math.min(scale, scaleH);
        // Offsets are added after scaling, so they count in pixels, not design units.
        double dx = (double)(x + this.offsetX);
        double dy = (double)(y + this.offsetY);
        double s = scale;
        // First subpath: one closed outline joining two loops of radius 3 around (6,15) and
        // (14,15), through arms that cross near (10,10.35) and rise to the upper left near
        // (5.2,2.1).
        GeneralPath p = new GeneralPath();
        p.moveTo(s * 5.22774 + dx, s * 2.08072 + dy);
        p.curveTo(s * 5.4335976 + dx, s * 1.94704 + dy, s * 5.701148 + dx, s * 1.9841925 + dy, s * 5.863686 + dx, s * 2.156752 + dy);
        p.lineTo(s * 5.9193897 + dx, s * 2.22774 + dy);
        p.lineTo(s * 12.5191 + dx, s * 12.3904 + dy);
        p.curveTo(s * 12.956 + dx, s * 12.1419 + dy, s * 13.4614 + dx, s * 12.000002 + dy, s * 14.0 + dx, s * 12.000002 + dy);
        p.curveTo(s * 15.6569 + dx, s * 12.000002 + dy, s * 17.0 + dx, s * 13.3431 + dy, s * 17.0 + dx, s * 15.000002 + dy);
        p.curveTo(s * 17.0 + dx, s * 16.6569 + dy, s * 15.6569 + dx, s * 18.000002 + dy, s * 14.0 + dx, s * 18.000002 + dy);
        p.curveTo(s * 12.3431 + dx, s * 18.000002 + dy, s * 11.0 + dx, s * 16.6569 + dy, s * 11.0 + dx, s * 15.000002 + dy);
        p.curveTo(s * 11.0 + dx, s * 14.32014 + dy, s * 11.226152 + dx, s * 13.693011 + dy, s * 11.607378 + dx, s * 13.189909 + dy);
        p.lineTo(s * 11.7401 + dx, s * 13.026899 + dy);
        p.lineTo(s * 10.0 + dx, s * 10.347399 + dy);
        p.lineTo(s * 8.25991 + dx, s * 13.026899 + dy);
        p.curveTo(s * 8.720779 + dx, s * 13.554299 + dy, s * 9.0 + dx, s * 14.244599 + dy, s * 9.0 + dx, s * 15.000001 + dy);
        p.curveTo(s * 9.0 + dx, s * 16.656898 + dy, s * 7.65685 + dx, s * 18.0 + dy, s * 6.0 + dx, s * 18.0 + dy);
        p.curveTo(s * 4.34315 + dx, s * 18.0 + dy, s * 3.0 + dx, s * 16.656898 + dy, s * 3.0 + dx, s * 15.0 + dy);
        p.curveTo(s * 3.0 + dx, s * 13.343098 + dy, s * 4.34315 + dx, s * 12.0 + dy, s * 6.0 + dx, s * 12.0 + dy);
        p.curveTo(s * 6.4616313 + dx, s * 12.0 + dy, s * 6.8989005 + dx, s * 12.104252 + dy, s * 7.2895584 + dx, s * 12.290527 + dy);
        p.lineTo(s * 7.4809003 + dx, s * 12.390398 + dy);
        p.lineTo(s * 9.40382 + dx, s * 9.429358 + dy);
        p.lineTo(s * 5.08072 + dx, s * 2.7723775 + dy);
        p.curveTo(s * 4.93033 + dx, s * 2.5407875 + dy, s * 4.99615 + dx, s * 2.2311175 + dy, s * 5.22774 + dx, s * 2.0807176 + dy);
        p.closePath();
        // Second and third subpaths are radius-2 circles at the loop centres, traced opposite to
        // the outer loops, so under GeneralPath's default non-zero winding rule they cut holes and
        // leave rings.
        p.moveTo(s * 14.0 + dx, s * 13.0 + dy);
        p.curveTo(s * 12.8954 + dx, s * 13.0 + dy, s * 12.0 + dx, s * 13.8954 + dy, s * 12.0 + dx, s * 15.0 + dy);
        p.curveTo(s * 12.0 + dx, s * 16.104599 + dy, s * 12.8954 + dx, s * 17.0 + dy, s * 14.0 + dx, s * 17.0 + dy);
        p.curveTo(s * 15.1046 + dx, s * 17.0 + dy, s * 16.0 + dx, s * 16.1046 + dy, s * 16.0 + dx, s * 15.0 + dy);
        p.curveTo(s * 16.0 + dx, s * 13.895399 + dy, s * 15.1046 + dx, s * 13.0 + dy, s * 14.0 + dx, s * 13.0 + dy);
        p.closePath();
        p.moveTo(s * 6.0 + dx, s * 13.0 + dy);
        p.curveTo(s * 4.89543 + dx, s * 13.0 + dy, s * 4.0 + dx, s * 13.8954 + dy, s * 4.0 + dx, s * 15.0 + dy);
        p.curveTo(s * 4.0 + dx, s * 16.104599 + dy, s * 4.89543 + dx, s * 17.0 + dy, s * 6.0 + dx, s * 17.0 + dy);
        p.curveTo(s * 7.10457 + dx, s * 17.0 + dy, s * 8.0 + dx, s * 16.1046 + dy, s * 8.0 + dx, s * 15.0 + dy);
        p.curveTo(s * 8.0 + dx, s * 13.895399 + dy, s * 7.10457 + dx, s * 13.0 + dy, s * 6.0 + dx, s * 13.0 + dy);
        p.closePath();
        // Fourth subpath is a separate thin slanted strip from about (14.8,2.1) down to
        // (11.2,8.5), not joined to the main outline.
        p.moveTo(s * 14.7723 + dx, s * 2.08072 + dy);
        p.curveTo(s * 15.0039 + dx, s * 2.2311199 + dy, s * 15.0697 + dx, s * 2.54079 + dy, s * 14.9193 + dx, s * 2.7723799 + dy);
        p.lineTo(s * 11.1924 + dx, s * 8.51133 + dy);
        p.lineTo(s * 10.5962 + dx, s * 7.59329 + dy);
        p.lineTo(s * 14.0806 + dx, s * 2.2277398 + dy);
        p.curveTo(s * 14.231 + dx, s * 1.9961498 + dy, s * 14.5407 + dx, s * 1.9303298 + dy, s * 14.7723 + dx, s * 2.0807197 + dy);
        p.closePath();
        // The fixed RGB colour is adapted through ThemeColors2 on every paint, so the fill follows
        // whatever that helper returns at paint time.
        Paint fill = ThemeColors2.adaptColor(new Color(2171169));
        g2.setPaint(fill);
        g2.fill(p);
    }
}
