/*
 * Paints a fixed, filled vector glyph as a Swing Icon whose reported size comes straight from the
 * constructor arguments. On each paint call it derives one uniform scale factor from the stored
 * width and height against a 14 by 13 design grid. It then shifts the caller's origin by the
 * stored offsets, rebuilds the path from hard-coded design coordinates, and fills it with a color
 * obtained from ThemeColors2.adaptColor. No field changes after construction, so one instance
 * paints the same way every time.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class LightbulbIcon
implements Icon {

    /**
     * Reported by getIconWidth and divided by 14 in paintIcon; width and height are stored as
     * given, with no check for zero or negative values.
     */
    private int width;

    private int height;

    /**
     * Pixel shift added to the x and y that Swing passes to paintIcon, so the glyph can sit
     * off-centre inside its reported bounds without changing those bounds.
     */
    private int offsetX;
    private int offsetY;

    public LightbulbIcon() {
        // These defaults match the 14 by 13 design grid, so paintIcon computes a scale of exactly
        // 1.0 and draws at the native design size.
        this(14, 13, 0, 0);
    }

    public LightbulbIcon(int width, int height, int offsetX, int offsetY) {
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
        // Taking the smaller of the two axis ratios keeps the glyph's proportions and fits the
        // tighter dimension. For example, width 28 and height 13 give min(2.0, 1.0) = 1.0, which
        // leaves the extra horizontal space empty. Zero in either dimension gives a scale of 0 and
        // collapses every point onto the shifted origin, so nothing visible is filled.
        double scale = Math.min(width / 14.0, height / 13.0);

        // The cast throws ClassCastException if the Graphics passed in is not a Graphics2D; the
        // rendering hints and the GeneralPath fill below need the Java 2D API.
        Graphics2D g = (Graphics2D) graphics;

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // The offsets must be applied before the path is built, because every coordinate below is
        // computed from these adjusted x and y values.
        x += offsetX;
        y += offsetY;

        // draw the glyph
        GeneralPath vector = new GeneralPath();
        // Each design coordinate is multiplied by scale and added to the shifted origin, with
        // nothing subtracted for the grid's minimum. At the default size, this first point at
        // design (10, 4) therefore lands at (x + 10, y + 4).
        vector.moveTo(x + (scale * 10), y + (scale * 4));
        vector.curveTo(x + (scale * 12.464565), y + (scale * 4), x + (scale * 13.862671), y + (scale * 5.5736), x + (scale * 14.066006), y + (scale * 7.4739904));
        vector.lineTo(x + (scale * 14.128205), y + (scale * 7.4739885));
        vector.curveTo(x + (scale * 15.714253), y + (scale * 7.4739885), x + (scale * 17.0), y + (scale * 8.711028), x + (scale * 17.0), y + (scale * 10.236994));
        vector.curveTo(x + (scale * 17.0), y + (scale * 11.7629595), x + (scale * 15.714253), y + (scale * 13.0), x + (scale * 14.128205), y + (scale * 13.0));
        vector.lineTo(x + (scale * 13.425), y + (scale * 12.999));
        vector.lineTo(x + (scale * 13.411988), y + (scale * 13.032989));
        vector.lineTo(x + (scale * 11.929319), y + (scale * 15.736709));
        vector.curveTo(x + (scale * 11.797161), y + (scale * 15.979173), x + (scale * 11.49347), y + (scale * 16.068594), x + (scale * 11.251006), y + (scale * 15.936435));
        vector.curveTo(x + (scale * 11.035482), y + (scale * 15.818961), x + (scale * 10.940883), y + (scale * 15.565954), x + (scale * 11.01534), y + (scale * 15.340891));
        vector.lineTo(x + (scale * 11.05128), y + (scale * 15.2581215));
        vector.lineTo(x + (scale * 12.290002), y + (scale * 12.999001));
        vector.lineTo(x + (scale * 10.437002), y + (scale * 12.999001));
        vector.lineTo(x + (scale * 10.423023), y + (scale * 13.0329895));
        vector.lineTo(x + (scale * 8.940354), y + (scale * 15.73671));
        vector.curveTo(x + (scale * 8.808196), y + (scale * 15.979174), x + (scale * 8.504505), y + (scale * 16.068594), x + (scale * 8.262041), y + (scale * 15.936436));
        vector.curveTo(x + (scale * 8.046517), y + (scale * 15.818962), x + (scale * 7.951917), y + (scale * 15.565955), x + (scale * 8.026375), y + (scale * 15.340892));
        vector.lineTo(x + (scale * 8.062315), y + (scale * 15.258122));
        vector.lineTo(x + (scale * 9.3010025), y + (scale * 12.999001));
        vector.lineTo(x + (scale * 7.4320025), y + (scale * 12.999001));
        vector.lineTo(x + (scale * 5.9400673), y + (scale * 15.73671));
        vector.curveTo(x + (scale * 5.822593), y + (scale * 15.952233), x + (scale * 5.5695868), y + (scale * 16.046833), x + (scale * 5.3445234), y + (scale * 15.972376));
        vector.lineTo(x + (scale * 5.2617536), y + (scale * 15.936436));
        vector.curveTo(x + (scale * 5.04623), y + (scale * 15.818962), x + (scale * 4.9516296), y + (scale * 15.565955), x + (scale * 5.0260873), y + (scale * 15.340892));
        vector.lineTo(x + (scale * 5.0620275), y + (scale * 15.258122));
        vector.lineTo(x + (scale * 6.2930026), y + (scale * 12.999001));
        vector.lineTo(x + (scale * 5.8717976), y + (scale * 13.000001));
        vector.curveTo(x + (scale * 4.285749), y + (scale * 13.000001), x + (scale * 3.0000026), y + (scale * 11.762961), x + (scale * 3.0000026), y + (scale * 10.236996));
        vector.curveTo(x + (scale * 3.0000026), y + (scale * 8.767547), x + (scale * 4.192272), y + (scale * 7.566019), x + (scale * 5.6968718), y + (scale * 7.4790325));
        vector.lineTo(x + (scale * 5.9339976), y + (scale * 7.473992));
        vector.curveTo(x + (scale * 6.1385155), y + (scale * 5.5611105), x + (scale * 7.535438), y + (scale * 4.0000014), x + (scale * 10.000003), y + (scale * 4.0000014));
        vector.closePath();
        // A second subpath starts here, and one fill call fills both closed subpaths together
        // under GeneralPath's default non-zero winding rule.
        vector.moveTo(x + (scale * 10.0), y + (scale * 5.0));
        vector.curveTo(x + (scale * 8.350563), y + (scale * 5.0), x + (scale * 6.912896), y + (scale * 6.2702985), x + (scale * 6.912896), y + (scale * 8.024947));
        vector.curveTo(x + (scale * 6.912896), y + (scale * 8.302968), x + (scale * 6.65891), y + (scale * 8.521129), x + (scale * 6.368084), y + (scale * 8.521119));
        vector.lineTo(x + (scale * 5.8181815), y + (scale * 8.521102));
        vector.curveTo(x + (scale * 4.8140273), y + (scale * 8.521102), x + (scale * 3.9999995), y + (scale * 9.29988), x + (scale * 3.9999995), y + (scale * 10.2605505));
        vector.curveTo(x + (scale * 3.9999995), y + (scale * 11.221222), x + (scale * 4.8140273), y + (scale * 11.999999), x + (scale * 5.8181815), y + (scale * 11.999999));
        vector.lineTo(x + (scale * 14.181818), y + (scale * 11.999999));
        vector.curveTo(x + (scale * 15.185972), y + (scale * 11.999999), x + (scale * 16.0), y + (scale * 11.221221), x + (scale * 16.0), y + (scale * 10.2605505));
        vector.curveTo(x + (scale * 16.0), y + (scale * 9.299879), x + (scale * 15.185972), y + (scale * 8.521102), x + (scale * 14.181836), y + (scale * 8.521102));
        vector.lineTo(x + (scale * 13.631916), y + (scale * 8.521119));
        vector.curveTo(x + (scale * 13.34109), y + (scale * 8.521128), x + (scale * 13.087104), y + (scale * 8.302968), x + (scale * 13.087104), y + (scale * 8.024947));
        vector.curveTo(x + (scale * 13.087104), y + (scale * 6.24779), x + (scale * 11.649437), y + (scale * 5.0), x + (scale * 10.0), y + (scale * 5.0));
        vector.closePath();

        // paint it
        g.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g.fill(vector);
    }

}
