/*
 * Draws a rounded frame with a header band and five round dots as a Swing icon, all filled in one
 * light gray. The constructors only record the reported size. paintIcon turns that size into one
 * scale factor and builds the whole outline as a single GeneralPath in a design space whose
 * coordinates run from 3 to 17 on each axis. Each point is scaled, then shifted by the paint
 * position plus the stored offsets, so the glyph keeps its proportions at any size. Nothing is
 * cached; the path is rebuilt on every paint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class CalendarIcon2 implements Icon {

    /**
     * Width and height are what getIconWidth and getIconHeight report to the layout, and they are
     * also the only input to the scale factor in paintIcon.
     */
    private int width;
    private int height;
    /**
     * The offsets are added to every painted point; both are set to 0 by the constructor and
     * nothing in this class changes them.
     */
    private int offsetX;
    private int offsetY;

    /**
     * The default 14 by 14 size gives a scale factor of exactly 1, so design coordinates are drawn
     * unscaled.
     */
    public CalendarIcon2() {
        this(14, 14);
    }

    /**
     * Sizes are not checked: a zero width or height gives a scale of 0 and collapses the whole
     * path to the point (xOff, yOff), and a negative value makes the scale negative and mirrors
     * the glyph through that point.
     */
    public CalendarIcon2(int width, int height) {
        this.width = width;
        this.height = height;
        this.offsetX = 0;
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
     * Requires g to be a Graphics2D, because it is cast without a check. The scale is the smaller
     * of width/14 and height/14, so a 28 by 20 icon has multX 2.0 and multY about 1.43 and is
     * drawn at about 1.43 times design size, fitting the shorter side instead of stretching.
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
        // Antialiasing and quality rendering are set on the supplied Graphics before the fill so
        // the curved edges of the shape come out smooth.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        // add is the same value as sizeMult and is used for every y coordinate, so both axes share
        // one factor and the dots stay round.
        final double add = sizeMult;
        // xOff and yOff are integers, so the offsets move the glyph by whole pixels while the
        // scaled design coordinates stay fractional.
        int xOff = x + offsetX;
        int yOff = y + offsetY;
        // A GeneralPath built this way fills with the non-zero winding rule, so the direction of
        // each subpath decides what is filled; this outer frame is traced clockwise on screen.
        path = new GeneralPath();
        path.moveTo(14.5 * sizeMult + xOff, 3 * add + yOff);
        path.curveTo(15.825472 * sizeMult + xOff, 3 * add + yOff, 16.910038 * sizeMult + xOff,
                4.0315375 * add + yOff, 16.994682 * sizeMult + xOff, 5.3356247 * add + yOff);
        path.lineTo(17 * sizeMult + xOff, 5.5 * add + yOff);
        path.lineTo(17 * sizeMult + xOff, 14.5 * add + yOff);
        path.curveTo(17 * sizeMult + xOff, 15.825472 * add + yOff, 15.968453 * sizeMult + xOff,
                16.910038 * add + yOff, 14.664374 * sizeMult + xOff, 16.994682 * add + yOff);
        path.lineTo(14.5 * sizeMult + xOff, 17 * add + yOff);
        path.lineTo(5.5 * sizeMult + xOff, 17 * add + yOff);
        path.curveTo(4.1745186 * sizeMult + xOff, 17 * add + yOff, 3.0899615 * sizeMult + xOff,
                15.968453 * add + yOff, 3.0053177 * sizeMult + xOff, 14.664374 * add + yOff);
        path.lineTo(3 * sizeMult + xOff, 14.5 * add + yOff);
        path.lineTo(3 * sizeMult + xOff, 5.5 * add + yOff);
        path.curveTo(3 * sizeMult + xOff, 4.1745186 * add + yOff, 4.0315375 * sizeMult + xOff,
                3.0899615 * add + yOff, 5.3356247 * sizeMult + xOff, 3.0053177 * add + yOff);
        path.lineTo(5.5 * sizeMult + xOff, 3 * add + yOff);
        path.closePath();
        // This body rectangle, from y 7 to 16 and x 4 to 16, is traced in the opposite direction,
        // so under the non-zero rule it cancels the frame and leaves a hole with a one-unit border
        // on the left, right and bottom.
        path.moveTo(16 * sizeMult + xOff, 7 * add + yOff);
        path.lineTo(4 * sizeMult + xOff, 7 * add + yOff);
        path.lineTo(4 * sizeMult + xOff, 14.5 * add + yOff);
        path.curveTo(4 * sizeMult + xOff, 15.279671 * add + yOff, 4.5948853 * sizeMult + xOff,
                15.920445 * add + yOff, 5.3555393 * sizeMult + xOff, 15.993134 * add + yOff);
        path.lineTo(5.5 * sizeMult + xOff, 16 * add + yOff);
        path.lineTo(14.5 * sizeMult + xOff, 16 * add + yOff);
        path.curveTo(15.279671 * sizeMult + xOff, 16 * add + yOff, 15.920445 * sizeMult + xOff,
                15.405087 * add + yOff, 15.993134 * sizeMult + xOff, 14.644456 * add + yOff);
        path.lineTo(16 * sizeMult + xOff, 14.5 * add + yOff);
        path.closePath();
        // Each dot is four curves around a circle of radius 1, traced in the frame's direction;
        // inside the body hole the winding count becomes nonzero again, so the dots are filled.
        // The five centers are (7,13), (10,13), (7,10), (10,10) and (13,10).
        path.moveTo(7 * sizeMult + xOff, 12 * add + yOff);
        path.curveTo(7.55228 * sizeMult + xOff, 12 * add + yOff, 8 * sizeMult + xOff, 12.4477 * add + yOff,
                8 * sizeMult + xOff, 13 * add + yOff);
        path.curveTo(8 * sizeMult + xOff, 13.5523 * add + yOff, 7.55228 * sizeMult + xOff, 14 * add + yOff,
                7 * sizeMult + xOff, 14 * add + yOff);
        path.curveTo(6.44772 * sizeMult + xOff, 14 * add + yOff, 6 * sizeMult + xOff, 13.5523 * add + yOff,
                6 * sizeMult + xOff, 13 * add + yOff);
        path.curveTo(6 * sizeMult + xOff, 12.4477 * add + yOff, 6.44772 * sizeMult + xOff, 12 * add + yOff,
                7 * sizeMult + xOff, 12 * add + yOff);
        path.closePath();
        path.moveTo(10 * sizeMult + xOff, 12 * add + yOff);
        path.curveTo(10.5522995 * sizeMult + xOff, 12 * add + yOff, 11 * sizeMult + xOff, 12.4477 * add + yOff,
                11 * sizeMult + xOff, 13 * add + yOff);
        path.curveTo(11 * sizeMult + xOff, 13.5523 * add + yOff, 10.5523 * sizeMult + xOff, 14 * add + yOff,
                10 * sizeMult + xOff, 14 * add + yOff);
        path.curveTo(9.44771 * sizeMult + xOff, 14 * add + yOff, 9 * sizeMult + xOff, 13.5523 * add + yOff,
                9 * sizeMult + xOff, 13 * add + yOff);
        path.curveTo(9 * sizeMult + xOff, 12.4477 * add + yOff, 9.44771 * sizeMult + xOff,
                12 * add + yOff, 10 * sizeMult + xOff, 12 * add + yOff);
        path.closePath();
        path.moveTo(7 * sizeMult + xOff, 9 * add + yOff);
        path.curveTo(7.55228 * sizeMult + xOff, 9 * add + yOff, 8 * sizeMult + xOff, 9.44771 * add + yOff,
                8 * sizeMult + xOff, 10 * add + yOff);
        path.curveTo(8 * sizeMult + xOff, 10.5522995 * add + yOff, 7.55228 * sizeMult + xOff,
                11 * add + yOff, 7 * sizeMult + xOff, 11 * add + yOff);
        path.curveTo(6.44772 * sizeMult + xOff, 11 * add + yOff, 6 * sizeMult + xOff, 10.5523 * add + yOff,
                6 * sizeMult + xOff, 10 * add + yOff);
        path.curveTo(6 * sizeMult + xOff, 9.44771 * add + yOff, 6.44772 * sizeMult + xOff, 9 * add + yOff,
                7 * sizeMult + xOff, 9 * add + yOff);
        path.closePath();
        path.moveTo(10 * sizeMult + xOff, 9 * add + yOff);
        path.curveTo(10.5522995 * sizeMult + xOff, 9 * add + yOff, 11 * sizeMult + xOff, 9.44771 * add + yOff,
                11 * sizeMult + xOff, 10 * add + yOff);
        path.curveTo(11 * sizeMult + xOff, 10.5522995 * add + yOff, 10.5523 * sizeMult + xOff,
                11 * add + yOff, 10 * sizeMult + xOff, 11 * add + yOff);
        path.curveTo(9.44771 * sizeMult + xOff, 11 * add + yOff, 9 * sizeMult + xOff,
                10.5523 * add + yOff, 9 * sizeMult + xOff, 10 * add + yOff);
        path.curveTo(9 * sizeMult + xOff, 9.44771 * add + yOff, 9.44771 * sizeMult + xOff,
                9 * add + yOff, 10 * sizeMult + xOff, 9 * add + yOff);
        path.closePath();
        path.moveTo(13 * sizeMult + xOff, 9 * add + yOff);
        path.curveTo(13.5522995 * sizeMult + xOff, 9 * add + yOff, 14 * sizeMult + xOff, 9.44771 * add + yOff,
                14 * sizeMult + xOff, 10 * add + yOff);
        path.curveTo(14 * sizeMult + xOff, 10.5522995 * add + yOff, 13.5523 * sizeMult + xOff,
                11 * add + yOff, 13 * sizeMult + xOff, 11 * add + yOff);
        path.curveTo(12.4477 * sizeMult + xOff, 11 * add + yOff, 12 * sizeMult + xOff,
                10.5523 * add + yOff, 12 * sizeMult + xOff, 10 * add + yOff);
        path.curveTo(12 * sizeMult + xOff, 9.44771 * add + yOff, 12.4477 * sizeMult + xOff,
                9 * add + yOff, 13 * sizeMult + xOff, 9 * add + yOff);
        path.closePath();
        // The header band from y 4 to 6 is again traced against the frame's direction and cuts a
        // second hole; the filled strip between y 6 and 7 separates it from the body.
        path.moveTo(14.5 * sizeMult + xOff, 4 * add + yOff);
        path.lineTo(5.5 * sizeMult + xOff, 4 * add + yOff);
        path.curveTo(4.720301 * sizeMult + xOff, 4 * add + yOff, 4.0795507 * sizeMult + xOff,
                4.5948853 * add + yOff, 4.0068665 * sizeMult + xOff, 5.3555393 * add + yOff);
        path.lineTo(4 * sizeMult + xOff, 5.5 * add + yOff);
        path.lineTo(4 * sizeMult + xOff, 6 * add + yOff);
        path.lineTo(16 * sizeMult + xOff, 6 * add + yOff);
        path.lineTo(16 * sizeMult + xOff, 5.5 * add + yOff);
        path.curveTo(16 * sizeMult + xOff, 4.720301 * add + yOff, 15.405087 * sizeMult + xOff,
                4.0795507 * add + yOff, 14.644456 * sizeMult + xOff, 4.0068665 * add + yOff);
        path.closePath();
        // One fixed color fills every subpath in a single call.
        g2d.setPaint(new Color(0xf2f2f2));
        g2d.fill(path);
    }

}
