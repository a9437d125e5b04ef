/*
 * Paints a filled round symbol as a Swing Icon: a ring of radius 6 around (8, 8) in design units,
 * a one-unit-wide vertical bar with rounded ends spanning y 7 to 11, and a small dot above the
 * bar. paintIcon derives one uniform scale from the stored size and sets quality rendering hints
 * on the caller's Graphics2D. It then fills three separate GeneralPath objects, mapping each point
 * as coordinate × scale + origin. Width, height and vertical shift come from the constructor, and
 * the horizontal shift is always 0.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class WarningIcon implements Icon {

    private int width;
    private int height;
    private int offsetX;
    private int offsetY;


    
    public WarningIcon() {
        // The default is 12 by 12 with no shift, giving scale min(1.0, 1.0) = 1.0.
        this(12, 12, 0);
    }

    
    /**
     * Values are stored unchecked, and offsetX is fixed at 0, so only vertical placement can be
     * adjusted.
     */
    public WarningIcon(int width, int height, int offsetY) {
        this.width = width;
        this.height = height;
        this.offsetX = 0;
        this.offsetY = offsetY;
    }

    
    @Override
    public final int getIconHeight() {
        return height;
    }

    
    @Override
    public final int getIconWidth() {
        return width;
    }

    
    @Override
    public final void paintIcon(Component component, Graphics graphics,
            int x, int y) {
        // Takes the smaller ratio so the drawing keeps its proportions and is limited by the
        // tighter side: width 24 and height 18 give min(2.0, 1.5) = 1.5.
        double scale = Math.min(width / 12.0, height / 12.0);
        // This requires a Graphics2D; any other Graphics type throws ClassCastException here.
        Graphics2D g = (Graphics2D) graphics;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_PURE);

        // The shift is applied in pixels after scaling, so offsetY 3 moves the symbol down 3
        // pixels at any size.
        x = x + offsetX;
        y = y + offsetY;

        GeneralPath message_line = new GeneralPath();
        g.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));

        GeneralPath path = new GeneralPath();

        // Bar from x 7.5 to 8.5 and y 7 to 11, with a half-round cap at each end built from a pair
        // of curves.
        path.moveTo(8 * scale + x, 7 * scale + y);

        path.curveTo(
                8.27614 * scale + x, 7 * scale + y,
                8.5 * scale + x, 7.22386 * scale + y,
                8.5 * scale + x, 7.5 * scale + y);

        path.lineTo(8.5 * scale + x, 10.5 * scale + y);

        path.curveTo(
                8.5 * scale + x, 10.7761 * scale + y,
                8.27614 * scale + x, 11 * scale + y,
                8 * scale + x, 11 * scale + y);

        path.curveTo(
                7.72386 * scale + x, 11 * scale + y,
                7.5 * scale + x, 10.7761 * scale + y,
                7.5 * scale + x, 10.5 * scale + y);

        path.lineTo(7.5 * scale + x, 7.5 * scale + y);

        path.curveTo(
                7.5 * scale + x, 7.22386 * scale + y,
                7.72386 * scale + x, 7 * scale + y,
                8 * scale + x, 7 * scale + y);

        path.closePath();

        g.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g.fill(path);

        path = new GeneralPath();

        // Dot made of four curves around (8, 5.5) with a radius of about 0.75, ending where it
        // starts so closePath adds no visible segment.
        path.moveTo(8.00001 * scale + x, 6.24907 * scale + y);

        path.curveTo(
                8.41369 * scale + x, 6.24907 * scale + y,
                8.749049 * scale + x, 5.91371 * scale + y,
                8.749049 * scale + x, 5.50003 * scale + y);

        path.curveTo(
                8.749049 * scale + x, 5.08635 * scale + y,
                8.41369 * scale + x, 4.751 * scale + y,
                8.00001 * scale + x, 4.751 * scale + y);

        path.curveTo(
                7.5863295 * scale + x, 4.751 * scale + y,
                7.2509794 * scale + x, 5.08635 * scale + y,
                7.2509794 * scale + x, 5.50003 * scale + y);

        path.curveTo(
                7.2509794 * scale + x, 5.91371 * scale + y,
                7.5863295 * scale + x, 6.24907 * scale + y,
                8.00001 * scale + x, 6.24907 * scale + y);

        path.closePath();

        // Fills with the paint already set above.
        g.fill(path);

        path = new GeneralPath();

        // Outer circle of radius 6, drawn from (2, 8) through (8, 2), (14, 8) and (8, 14).
        path.moveTo(2 * scale + x, 8 * scale + y);

        path.curveTo(
                2 * scale + x, 4.68629 * scale + y,
                4.68629 * scale + x, 2 * scale + y,
                8 * scale + x, 2 * scale + y);

        path.curveTo(
                11.3137 * scale + x, 2 * scale + y,
                14 * scale + x, 4.68629 * scale + y,
                14 * scale + x, 8 * scale + y);

        path.curveTo(
                14 * scale + x, 11.3137 * scale + y,
                11.3137 * scale + x, 14 * scale + y,
                8 * scale + x, 14 * scale + y);

        path.curveTo(
                4.68629 * scale + x, 14 * scale + y,
                2 * scale + x, 11.3137 * scale + y,
                2 * scale + x, 8 * scale + y);

        path.closePath();

        // The inner circle of radius 5 is traced in the opposite direction to the outer one within
        // the same path, so under the default non-zero winding rule it cancels and only a one-unit
        // ring is filled.
        path.moveTo(8 * scale + x, 3 * scale + y);

        path.curveTo(
                5.2385798 * scale + x, 3 * scale + y,
                3 * scale + x, 5.2385798 * scale + y,
                3 * scale + x, 8 * scale + y);

        path.curveTo(
                3 * scale + x, 10.7614 * scale + y,
                5.2385798 * scale + x, 13 * scale + y,
                8 * scale + x, 13 * scale + y);

        path.curveTo(
                10.7614 * scale + x, 13 * scale + y,
                13 * scale + x, 10.7614 * scale + y,
                13 * scale + x, 8 * scale + y);

        path.curveTo(
                13 * scale + x, 5.2385798 * scale + y,
                10.7614 * scale + x, 3 * scale + y,
                8 * scale + x, 3 * scale + y);

        path.closePath();

        g.fill(path);
    }

}
