/*
 * Draws three filled vertical bars with rounded ends as a Swing icon, their tops stepping down
 * from left to right while all share the same bottom edge. paintIcon scales a design space
 * spanning 3 to 17 on each axis by the smaller of width/14 and height/14. It shifts the result by
 * the paint position plus a caller-chosen horizontal offset and fills it in the color returned by
 * ThemeColors2.adaptColor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class ColumnsIcon implements Icon {

    /**
     * Reported to the layout through the getters and used to derive the paint scale.
     */
    private int width;
    private int height;
    /**
     * offsetX comes from the constructor and moves the glyph sideways in whole pixels; offsetY
     * always stays 0.
     */
    private int offsetX;
    private int offsetY;

    /**
     * 14 by 14 with no offset gives a scale of exactly 1.
     */
    public ColumnsIcon() {
        this(14, 14, 0);
    }

    /**
     * For example, width 28, height 28 and offsetX 3 give a scale of 2, so the leftmost bar spans
     * from x + 9 to x + 17.
     */
    public ColumnsIcon(int width, int height, int offsetX) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = 0;
    }

    @Override
    public final int getIconHeight() {
        return height;
    }

    @Override
    public final int getIconWidth() {
        return width;
    }

    /**
     * Casts g to Graphics2D without a check. Because the scale uses the smaller ratio, a 14 by 28
     * icon draws at scale 1 and leaves the extra height unused.
     */
    @Override
    public final void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d;
        GeneralPath path;
        final double baseSize = 14;
        double multX = width / baseSize;
        double multY = height / baseSize;
        double sizeMult = Math.min(multX, multY);
        g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        final double add = sizeMult;
        int xOff = x + offsetX;
        int yOff = y + offsetY;
        path = new GeneralPath();
        // Each bar is four units wide, with its top and bottom closed by cubic curves that make
        // fully rounded ends; this first bar spans y 3 to 17.
        path.moveTo(5 * sizeMult + xOff, 3 * add + yOff);
        path.curveTo(6.1045694 * sizeMult + xOff, 3 * add + yOff, 7 * sizeMult + xOff,
                3.8954306 * add + yOff, 7 * sizeMult + xOff, 5 * add + yOff);
        path.lineTo(7 * sizeMult + xOff, 15 * add + yOff);
        path.curveTo(7 * sizeMult + xOff, 16.10457 * add + yOff, 6.1045694 * sizeMult + xOff,
                17 * add + yOff, 5 * sizeMult + xOff, 17 * add + yOff);
        path.curveTo(3.8954306 * sizeMult + xOff, 17 * add + yOff, 3 * sizeMult + xOff,
                16.10457 * add + yOff, 3 * sizeMult + xOff, 15 * add + yOff);
        path.lineTo(3 * sizeMult + xOff, 5 * add + yOff);
        path.curveTo(3 * sizeMult + xOff, 3.8954306 * add + yOff, 3.8954306 * sizeMult + xOff,
                3 * add + yOff, 5 * sizeMult + xOff, 3 * add + yOff);
        path.closePath();
        // The middle and right bars start at y 6 and 9, and the x ranges 3 to 7, 8 to 12 and 13 to
        // 17 leave one-unit gaps, so the subpaths never overlap and the winding rule does not
        // change the fill.
        path.moveTo(10 * sizeMult + xOff, 6 * add + yOff);
        path.curveTo(11.104569 * sizeMult + xOff, 6 * add + yOff, 12 * sizeMult + xOff,
                6.8954306 * add + yOff, 12 * sizeMult + xOff, 8 * add + yOff);
        path.lineTo(12 * sizeMult + xOff, 15 * add + yOff);
        path.curveTo(12 * sizeMult + xOff, 16.10457 * add + yOff, 11.104569 * sizeMult + xOff,
                17 * add + yOff, 10 * sizeMult + xOff, 17 * add + yOff);
        path.curveTo(8.895431 * sizeMult + xOff, 17 * add + yOff, 8 * sizeMult + xOff,
                16.10457 * add + yOff, 8 * sizeMult + xOff, 15 * add + yOff);
        path.lineTo(8 * sizeMult + xOff, 8 * add + yOff);
        path.curveTo(8 * sizeMult + xOff, 6.8954306 * add + yOff, 8.895431 * sizeMult + xOff,
                6 * add + yOff, 10 * sizeMult + xOff, 6 * add + yOff);
        path.closePath();
        path.moveTo(15 * sizeMult + xOff, 9 * add + yOff);
        path.curveTo(16.10457 * sizeMult + xOff, 9 * add + yOff, 17 * sizeMult + xOff,
                9.895431 * add + yOff, 17 * sizeMult + xOff, 11 * add + yOff);
        path.lineTo(17 * sizeMult + xOff, 15 * add + yOff);
        path.curveTo(17 * sizeMult + xOff, 16.10457 * add + yOff, 16.10457 * sizeMult + xOff,
                17 * add + yOff, 15 * sizeMult + xOff, 17 * add + yOff);
        path.curveTo(13.89543 * sizeMult + xOff, 17 * add + yOff, 13 * sizeMult + xOff,
                16.10457 * add + yOff, 13 * sizeMult + xOff, 15 * add + yOff);
        path.lineTo(13 * sizeMult + xOff, 11 * add + yOff);
        path.curveTo(13 * sizeMult + xOff, 9.895431 * add + yOff, 13.895431 * sizeMult + xOff,
                9 * add + yOff, 15 * sizeMult + xOff, 9 * add + yOff);
        path.closePath();
        // ThemeColors2.adaptColor is called on every paint rather than once per icon, so whatever
        // it returns at paint time becomes the fill color.
        g2d.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g2d.fill(path);
    }

}
