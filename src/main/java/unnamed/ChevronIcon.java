/*
 * Paints a filled vector outline as a Swing icon. Every path coordinate lives in a 13-unit design
 * space, is multiplied by one uniform scale taken from the icon size, and is then shifted by the
 * paint position plus a fixed offset. The constructors fix size and offset, the getters report
 * that size to layout, and paintIcon rebuilds the path on every call and fills it with a
 * theme-adapted color.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class ChevronIcon implements Icon {
    /**
     * Reported icon size, and also the source of the drawing scale, so changing either value
     * rescales the whole outline.
     */
    private int width, height;
    /**
     * Extra shift added to the x and y given to paintIcon; it moves the outline without changing
     * its scale.
     */
    private int offsetY, offsetX;

    /**
     * A 13 by 13 size makes the scale exactly 1.0, so design coordinates map one to one onto
     * pixels.
     */
    public ChevronIcon() {
        this(13, 13, 0, 0);
    }

    public ChevronIcon(int width, int height, int offsetX, int offsetY) {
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

    public final void paintIcon(Component c, Graphics g, int x, int y) {
        // The smaller ratio keeps proportions: a 26 by 20 icon gives min(2.0, 1.538) = 1.538 on
        // both axes. For example, design x 4.5 at scale 2 with x = 10 and offsetX = 0 lands at
        // 19.0.
        double imgScale = Math.min(width / 13.0, height / 13.0);
        double _sx = x + offsetX, _sy = y + offsetY;
        // The cast throws ClassCastException if g is not a Graphics2D, and the hints set next stay
        // on that Graphics for any later drawing.
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_PURE);

        double cx, cy;
        // The outline has a top bar from about x 4.5 to 15.5 between y 3.5 and 4.5 with a rounded
        // right end, then a diagonal in to near (10.2, 9.2) and back out to (5.6, 15.5). It
        // continues with a matching bottom bar and an inner pair of diagonals that returns to the
        // start.
        GeneralPath gp = new GeneralPath();

        cx = 4.03994;
        cy = 3.80422;
        gp.moveTo(cx * imgScale + _sx, cy * imgScale + _sy);
        cx = 4.1184397;
        cy = 3.619750;
        double x1 = 4.29953, y1 = 3.5, x2 = 4.50001, y2 = 3.5;
        gp.curveTo(cx * imgScale + _sx, cy * imgScale + _sy, x1 * imgScale + _sx, y1 * imgScale + _sy, x2 * imgScale + _sx,
                   y2 * imgScale + _sy);
        cx = 15.5;
        cy = 3.5;
        gp.lineTo(cx * imgScale + _sx, cy * imgScale + _sy);
        x1 = 15.7762;
        y1 = 3.5;
        x2 = 16.0;
        y2 = 3.723860;
        double x3 = 16.0, y3 = 4.0;
        gp.curveTo(x1 * imgScale + _sx, y1 * imgScale + _sy, x2 * imgScale + _sx, y2 * imgScale + _sy, x3 * imgScale + _sx,
                   y3 * imgScale + _sy);
        x1 = 16.0;
        y1 = 4.27614;
        x2 = 15.7762;
        y2 = 4.5;
        x3 = 15.5;
        y3 = 4.5;
        gp.curveTo(x1 * imgScale + _sx, y1 * imgScale + _sy, x2 * imgScale + _sx, y2 * imgScale + _sy, x3 * imgScale + _sx,
                   y3 * imgScale + _sy);
        cx = 5.67498;
        cy = 4.5;
        gp.lineTo(cx * imgScale + _sx, cy * imgScale + _sy);
        cx = 10.2276;
        cy = 9.23151;
        gp.lineTo(cx * imgScale + _sx, cy * imgScale + _sy);
        x1 = 10.4045;
        y1 = 9.4154005;
        x2 = 10.4146;
        y2 = 9.70302;
        x3 = 10.2509;
        y3 = 9.89883;
        gp.curveTo(x1 * imgScale + _sx, y1 * imgScale + _sy, x2 * imgScale + _sx, y2 * imgScale + _sy, x3 * imgScale + _sx,
                   y3 * imgScale + _sy);
        cx = 5.56955;
        cy = 15.5;
        gp.lineTo(cx * imgScale + _sx, cy * imgScale + _sy);
        cx = 15.5;
        cy = 15.5;
        gp.lineTo(cx * imgScale + _sx, cy * imgScale + _sy);
        x1 = 15.7762;
        y1 = 15.5;
        x2 = 16.0;
        y2 = 15.7239;
        x3 = 16.0;
        y3 = 16.0;
        gp.curveTo(x1 * imgScale + _sx, y1 * imgScale + _sy, x2 * imgScale + _sx, y2 * imgScale + _sy, x3 * imgScale + _sx,
                   y3 * imgScale + _sy);
        x1 = 16.0;
        y1 = 16.2761;
        x2 = 15.7762;
        y2 = 16.5;
        x3 = 15.5;
        y3 = 16.5;
        gp.curveTo(x1 * imgScale + _sx, y1 * imgScale + _sy, x2 * imgScale + _sx, y2 * imgScale + _sy, x3 * imgScale + _sx,
                   y3 * imgScale + _sy);
        cx = 4.5000095;
        cy = 16.5;
        gp.lineTo(cx * imgScale + _sx, cy * imgScale + _sy);
        x1 = 4.3058696;
        y1 = 16.5;
        x2 = 4.1292796;
        y2 = 16.3876;
        x3 = 4.0470595;
        y3 = 16.2118;
        gp.curveTo(x1 * imgScale + _sx, y1 * imgScale + _sy, x2 * imgScale + _sx, y2 * imgScale + _sy, x3 * imgScale + _sx,
                   y3 * imgScale + _sy);
        x1 = 3.9648495;
        y1 = 16.0359;
        x2 = 3.9918594;
        y2 = 15.8282995;
        x3 = 4.1163697;
        y3 = 15.6793995;
        gp.curveTo(x1 * imgScale + _sx, y1 * imgScale + _sy, x2 * imgScale + _sx, y2 * imgScale + _sy, x3 * imgScale + _sx,
                   y3 * imgScale + _sy);
        cx = 9.19602;
        cy = 9.601669;
        gp.lineTo(cx * imgScale + _sx, cy * imgScale + _sy);
        cx = 4.13971;
        cy = 4.346679;
        gp.lineTo(cx * imgScale + _sx, cy * imgScale + _sy);
        x1 = 4.00071;
        y1 = 4.202209;
        x2 = 3.9614398;
        y2 = 3.9886892;
        x3 = 4.03994;
        y3 = 3.8042192;
        gp.curveTo(x1 * imgScale + _sx, y1 * imgScale + _sy, x2 * imgScale + _sx, y2 * imgScale + _sy, x3 * imgScale + _sx,
                   y3 * imgScale + _sy);
        gp.closePath();

        // The fixed base color passes through ThemeColors2.adaptColor on every paint, so the fill
        // follows whatever that method returns at that moment.
        g2d.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g2d.fill(gp);
    }
}
