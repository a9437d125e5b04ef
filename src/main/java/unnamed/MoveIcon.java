/*
 * Paints a fixed, filled vector outline as a Swing Icon whose reported size is whatever the
 * constructor received. On each paint call it derives a uniform scale from the stored width and
 * height over a 17-unit design grid. It then shifts the caller's origin by the stored offsets,
 * builds one closed GeneralPath from hard-coded design coordinates, and fills it with a color
 * produced by ThemeColors2.adaptColor. Nothing is cached between calls and no field changes after
 * construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class MoveIcon
implements Icon {

    /**
     * Reported unchanged by getIconWidth and divided by 17 in paintIcon; no range check is
     * applied, so zero or negative values flow straight into the scale.
     */
    private int width;

    private int height;

    /**
     * Pixel shift added to the x and y given to paintIcon; it moves the drawing without changing
     * the size reported to the layout.
     */
    private int offsetX;
    private int offsetY;

    public MoveIcon() {
        // A size of 17 by 17 matches the divisor used in paintIcon, so the no-argument icon draws
        // at a scale of exactly 1.0.
        this(17, 17, 0, 0);
    }

    /**
     * Values are stored unchecked. A non-square size such as 34 by 17 still paints at scale 1.0,
     * because paintIcon keeps the smaller ratio, while getIconWidth still reports 34.
     */
    public MoveIcon(int width, int height, int offsetX, int offsetY) {
        this.width =  width;
        this.height = height;
        this.offsetX = offsetX;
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
    public final void paintIcon(Component component, Graphics graphics, int x, int y) {
        // Both axes share the same 17-unit divisor, so the scale is the smaller of width and
        // height divided by 17. For example, width 34 and height 51 give min(2.0, 3.0) = 2.0. A
        // zero size gives a scale of 0, which collapses every point onto the shifted origin, and a
        // negative size negates every scaled distance from that origin.
        double scale = Math.min(width / 17.0, height / 17.0);

        // The cast throws ClassCastException when the Graphics passed in is not a Graphics2D,
        // which the rendering hints and the shape fill require.
        Graphics2D g = (Graphics2D) graphics;

        // Antialiasing, quality rendering and pure stroke control keep the many short curves
        // smooth when the scale is fractional, for example at a size of 24 giving about 1.41.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // The offsets are folded into x and y first because every path coordinate below reads
        // these adjusted values.
        x += offsetX;
        y += offsetY;

        // draw the glyph
        GeneralPath vector = new GeneralPath();
        // Every point maps as origin plus scale times design coordinate. With scale 2.0 and a
        // shifted origin of (5, 5), this start point at design (10.00009, 1.9985312) lands at
        // about (25.0, 9.0).
        vector.moveTo(x + (scale * 10.00009), y + (scale * 1.9985312));
        // curveTo takes two control points followed by an end point, each mapped the same way as
        // moveTo, and draws a cubic Bézier from the previous end point.
        vector.curveTo(x + (scale * 10.245549), y + (scale * 1.9985312), x + (scale * 10.449667), y + (scale * 2.1754768), x + (scale * 10.491961), y + (scale * 2.4087417));
        vector.lineTo(x + (scale * 10.5), y + (scale * 2.4986205));
        vector.lineTo(x + (scale * 10.499532), y + (scale * 5.5635314));
        vector.lineTo(x + (scale * 12.5176525), y + (scale * 3.7914033));
        vector.curveTo(x + (scale * 12.7251005), y + (scale * 3.6091402), x + (scale * 13.041024), y + (scale * 3.629557), x + (scale * 13.223288), y + (scale * 3.8370051));
        vector.curveTo(x + (scale * 13.405551), y + (scale * 4.0444536), x + (scale * 13.385134), y + (scale * 4.360377), x + (scale * 13.177686), y + (scale * 4.5426397));
        vector.lineTo(x + (scale * 10.499532), y + (scale * 6.895531));
        vector.lineTo(x + (scale * 10.498531), y + (scale * 9.498531));
        vector.lineTo(x + (scale * 13.104531), y + (scale * 9.498531));
        vector.lineTo(x + (scale * 15.458737), y + (scale * 6.82218));
        vector.curveTo(x + (scale * 15.620815), y + (scale * 6.63784), x + (scale * 15.888449), y + (scale * 6.6013155), x + (scale * 16.091574), y + (scale * 6.7235365));
        vector.lineTo(x + (scale * 16.164389), y + (scale * 6.776832));
        vector.curveTo(x + (scale * 16.348728), y + (scale * 6.93891), x + (scale * 16.385252), y + (scale * 7.206543), x + (scale * 16.263031), y + (scale * 7.4096675));
        vector.lineTo(x + (scale * 16.209736), y + (scale * 7.4824834));
        vector.lineTo(x + (scale * 14.436531), y + (scale * 9.498531));
        vector.lineTo(x + (scale * 17.501436), y + (scale * 9.499023));
        vector.curveTo(x + (scale * 17.746897), y + (scale * 9.499007), x + (scale * 17.95107), y + (scale * 9.675869), x + (scale * 17.993412), y + (scale * 9.909116));
        vector.lineTo(x + (scale * 18.001469), y + (scale * 9.998991));
        vector.curveTo(x + (scale * 18.001469), y + (scale * 10.244451), x + (scale * 17.82462), y + (scale * 10.448611), x + (scale * 17.591375), y + (scale * 10.490962));
        vector.lineTo(x + (scale * 17.501501), y + (scale * 10.499023));
        vector.lineTo(x + (scale * 14.434531), y + (scale * 10.499531));
        vector.lineTo(x + (scale * 16.208036), y + (scale * 12.517652));
        vector.curveTo(x + (scale * 16.370049), y + (scale * 12.70205), x + (scale * 16.371918), y + (scale * 12.9721575), x + (scale * 16.224636), y + (scale * 13.157914));
        vector.lineTo(x + (scale * 16.162436), y + (scale * 13.223287));
        vector.curveTo(x + (scale * 15.978037), y + (scale * 13.385298), x + (scale * 15.70793), y + (scale * 13.387168), x + (scale * 15.522173), y + (scale * 13.239885));
        vector.lineTo(x + (scale * 15.4568), y + (scale * 13.177685));
        vector.lineTo(x + (scale * 13.103532), y + (scale * 10.499531));
        vector.lineTo(x + (scale * 10.497532), y + (scale * 10.49853));
        vector.lineTo(x + (scale * 10.498532), y + (scale * 13.103531));
        vector.lineTo(x + (scale * 13.177687), y + (scale * 15.458201));
        vector.curveTo(x + (scale * 13.362085), y + (scale * 15.620213), x + (scale * 13.3987055), y + (scale * 15.887833), x + (scale * 13.276558), y + (scale * 16.091002));
        vector.lineTo(x + (scale * 13.223289), y + (scale * 16.163836));
        vector.curveTo(x + (scale * 13.061277), y + (scale * 16.348234), x + (scale * 12.793657), y + (scale * 16.384855), x + (scale * 12.590488), y + (scale * 16.262707));
        vector.lineTo(x + (scale * 12.517653), y + (scale * 16.209438));
        vector.lineTo(x + (scale * 10.497532), y + (scale * 14.434531));
        vector.lineTo(x + (scale * 10.497326), y + (scale * 17.501558));
        vector.curveTo(x + (scale * 10.497282), y + (scale * 17.747019), x + (scale * 10.320371), y + (scale * 17.951096), x + (scale * 10.087113), y + (scale * 17.993416));
        vector.lineTo(x + (scale * 9.997236), y + (scale * 18.001469));
        vector.curveTo(x + (scale * 9.751777), y + (scale * 18.001469), x + (scale * 9.54766), y + (scale * 17.824524), x + (scale * 9.505365), y + (scale * 17.591259));
        vector.lineTo(x + (scale * 9.497326), y + (scale * 17.50138));
        vector.lineTo(x + (scale * 9.496532), y + (scale * 14.437532));
        vector.lineTo(x + (scale * 7.482484), y + (scale * 16.20932));
        vector.curveTo(x + (scale * 7.275101), y + (scale * 16.391659), x + (scale * 6.9591703), y + (scale * 16.371355), x + (scale * 6.7768326), y + (scale * 16.163973));
        vector.curveTo(x + (scale * 6.594495), y + (scale * 15.956591), x + (scale * 6.6147976), y + (scale * 15.640659), x + (scale * 6.8221803), y + (scale * 15.458322));
        vector.lineTo(x + (scale * 9.497532), y + (scale * 13.105532));
        vector.lineTo(x + (scale * 9.497532), y + (scale * 10.499532));
        vector.lineTo(x + (scale * 7.0712585), y + (scale * 10.501118));
        vector.lineTo(x + (scale * 7.0445), y + (scale * 10.53807));
        vector.lineTo(x + (scale * 4.542552), y + (scale * 13.385738));
        vector.curveTo(x + (scale * 4.360289), y + (scale * 13.593186), x + (scale * 4.0443654), y + (scale * 13.613604), x + (scale * 3.8369172), y + (scale * 13.43134));
        vector.curveTo(x + (scale * 3.629469), y + (scale * 13.249077), x + (scale * 3.6090522), y + (scale * 12.933154), x + (scale * 3.7913153), y + (scale * 12.725705));
        vector.lineTo(x + (scale * 5.746532), y + (scale * 10.499531));
        vector.lineTo(x + (scale * 2.4985645), y + (scale * 10.5));
        vector.curveTo(x + (scale * 2.2531047), y + (scale * 10.500016), x + (scale * 2.0489304), y + (scale * 10.323154), x + (scale * 2.0065887), y + (scale * 10.089908));
        vector.lineTo(x + (scale * 1.9985319), y + (scale * 10.000032));
        vector.curveTo(x + (scale * 1.9985319), y + (scale * 9.754573), x + (scale * 2.1753814), y + (scale * 9.550412), x + (scale * 2.408625), y + (scale * 9.508061));
        vector.lineTo(x + (scale * 2.4984994), y + (scale * 9.5));
        vector.lineTo(x + (scale * 5.378532), y + (scale * 9.499531));
        vector.lineTo(x + (scale * 3.7911277), y + (scale * 7.6901865));
        vector.curveTo(x + (scale * 3.6089826), y + (scale * 7.4826345), x + (scale * 3.6295788), y + (scale * 7.166723), x + (scale * 3.8371308), y + (scale * 6.9845777));
        vector.curveTo(x + (scale * 4.0446825), y + (scale * 6.8024325), x + (scale * 4.3605943), y + (scale * 6.823029), x + (scale * 4.5427394), y + (scale * 7.0305805));
        vector.lineTo(x + (scale * 6.709532), y + (scale * 9.499531));
        vector.lineTo(x + (scale * 9.498531), y + (scale * 9.499531));
        vector.lineTo(x + (scale * 9.498531), y + (scale * 6.893531));
        vector.lineTo(x + (scale * 6.82218), y + (scale * 4.540702));
        vector.curveTo(x + (scale * 6.63784), y + (scale * 4.378624), x + (scale * 6.6013155), y + (scale * 4.110991), x + (scale * 6.7235365), y + (scale * 3.9078665));
        vector.lineTo(x + (scale * 6.776832), y + (scale * 3.8350508));
        vector.curveTo(x + (scale * 6.93891), y + (scale * 3.6507108), x + (scale * 7.206543), y + (scale * 3.6141868), x + (scale * 7.4096675), y + (scale * 3.7364078));
        vector.lineTo(x + (scale * 7.4824834), y + (scale * 3.7897031));
        vector.lineTo(x + (scale * 9.499532), y + (scale * 5.5625305));
        vector.lineTo(x + (scale * 9.500001), y + (scale * 2.4984415));
        vector.curveTo(x + (scale * 9.500039), y + (scale * 2.283664), x + (scale * 9.635492), y + (scale * 2.1005697), x + (scale * 9.825619), y + (scale * 2.0298007));
        vector.lineTo(x + (scale * 9.910213), y + (scale * 2.0065832));
        // A single closePath at the end makes the whole sequence one outline, joining the last
        // point back to the moveTo start point before the fill.
        vector.closePath();

        // paint it
        g.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        // The outline is filled rather than stroked, so there is no line width to keep in step
        // with the scale.
        g.fill(vector);
    }

}
