/*
 * Draws a smiling face as a single filled vector path made of a ring, two round eyes and a curved
 * mouth band. Points are given in design units spanning about 2 to 48. paintIcon scales them
 * uniformly from the requested size and then shifts them by the paint origin plus an offset. The
 * reported width and height are the constructor values, while the shape may use less of that area
 * when the aspect ratio differs from the design space.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class SmileIcon implements Icon {
    private int width;
    private int height;
    private int offsetX;

    /**
     * At the default 46 by 46 size the scale is 46/49, about 0.94, so the 46-unit face spans
     * roughly 43 pixels.
     */
    public SmileIcon() {
        this(46, 46);
    }

    public SmileIcon(int width, int height) {
        this.width = width;
        this.height = height;
        this.offsetX = 0;
        this.offsetY = 0;
    }

    /**
     * Vertical offset added to y in paintIcon. It is declared below the constructors, which set it
     * to 0.
     */
    private int offsetY;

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
        // Dividing width by 49 but height by 46, then taking the minimum, scales both axes
        // equally. For example, 49x92 gives scaleX 1.0 and scaleY 2.0, so scale is 1.0 and the
        // glyph sits at the top of the area without centering. Zero in either dimension makes
        // scale 0 and draws nothing visible.
        double scaleY = height / 46.0;
        double scaleX = width / 49.0;
        double scale = Math.min(scaleX, scaleY);
        Graphics2D g;
        // This cast throws ClassCastException if the caller's Graphics is not a Graphics2D.
        g = (Graphics2D) graphics;
        // The hints change the supplied Graphics object itself and are not reset after painting.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        // Every path coordinate is scale times the design value plus this origin. For example,
        // design y 48 at scale 0.94 and y 0 ends near pixel 45.
        int startX = x + offsetX;
        int startY = y + offsetY;
        // One path holds every contour and is filled once with the default non-zero winding rule,
        // so contour direction decides which areas are holes.
        GeneralPath path = new GeneralPath();
        path.moveTo(scale * 25 + startX, scale * 2 + startY);

        path.curveTo(scale * 24.94824 + startX, scale * 2.0012066 + startY, scale * 24.896654 + startX, scale * 2.0064306 + startY, scale * 24.845703 + startX, scale * 2.015625 + startY);
        path.curveTo(scale * 12.227069 + startX, scale * 2.100968 + startY, scale * 2 + startX, scale * 12.361472 + startY, scale * 2 + startX, scale * 25 + startY);

        path.curveTo(scale * 2 + startX, scale * 37.69137 + startY, scale * 12.308633 + startX, scale * 48 + startY, scale * 25 + startX, scale * 48 + startY);

        path.curveTo(scale * 37.69137 + startX, scale * 48 + startY, scale * 48 + startX, scale * 37.69137 + startY, scale * 48 + startX, scale * 25 + startY);

        path.curveTo(scale * 48 + startX, scale * 12.362796 + startY, scale * 37.775013 + startX, scale * 2.103094 + startY, scale * 25.158203 + startX, scale * 2.015625 + startY);
        path.curveTo(scale * 25.105967 + startX, scale * 2.006227 + startY, scale * 25.053066 + startX, scale * 2.0010023 + startY, scale * 25 + startX, scale * 2 + startY);
        path.closePath();

        // Inner circle of radius 21, traced clockwise on screen against the outer one. Inside it
        // the two windings cancel, leaving only a 2-unit ring filled.
        path.moveTo(scale * 25 + startX, scale * 4 + startY);

        path.curveTo(scale * 36.610634 + startX, scale * 4 + startY, scale * 46 + startX, scale * 13.389367 + startY, scale * 46 + startX, scale * 25 + startY);

        path.curveTo(scale * 46 + startX, scale * 36.610634 + startY, scale * 36.610634 + startX, scale * 46 + startY, scale * 25 + startX, scale * 46 + startY);

        path.curveTo(scale * 13.389367 + startX, scale * 46 + startY, scale * 4 + startX, scale * 36.610634 + startY, scale * 4 + startX, scale * 25 + startY);

        path.curveTo(scale * 4 + startX, scale * 13.389367 + startY, scale * 13.389367 + startX, scale * 4 + startY, scale * 25 + startX, scale * 4 + startY);
        path.closePath();

        // Left eye is a radius-3 disc at (17, 21) drawn with four quarter arcs. It sits where the
        // ring contours cancel, so its own winding makes it filled.
        path.moveTo(scale * 17 + startX, scale * 18 + startY);

        path.curveTo(scale * 15.343145 + startX, scale * 18 + startY, scale * 14 + startX, scale * 19.343145 + startY, scale * 14 + startX, scale * 21 + startY);

        path.curveTo(scale * 14 + startX, scale * 22.656855 + startY, scale * 15.343145 + startX, scale * 24 + startY, scale * 17 + startX, scale * 24 + startY);

        path.curveTo(scale * 18.656855 + startX, scale * 24 + startY, scale * 20 + startX, scale * 22.656855 + startY, scale * 20 + startX, scale * 21 + startY);

        path.curveTo(scale * 20 + startX, scale * 19.343145 + startY, scale * 18.656855 + startX, scale * 18 + startY, scale * 17 + startX, scale * 18 + startY);
        path.closePath();

        // Right eye is the same disc centered at (33, 21).
        path.moveTo(scale * 33 + startX, scale * 18 + startY);

        path.curveTo(scale * 31.343145 + startX, scale * 18 + startY, scale * 30 + startX, scale * 19.343145 + startY, scale * 30 + startX, scale * 21 + startY);

        path.curveTo(scale * 30 + startX, scale * 22.656855 + startY, scale * 31.343145 + startX, scale * 24 + startY, scale * 33 + startX, scale * 24 + startY);

        path.curveTo(scale * 34.656853 + startX, scale * 24 + startY, scale * 36 + startX, scale * 22.656855 + startY, scale * 36 + startX, scale * 21 + startY);

        path.curveTo(scale * 36 + startX, scale * 19.343145 + startY, scale * 34.656853 + startX, scale * 18 + startY, scale * 33 + startX, scale * 18 + startY);
        path.closePath();

        path.moveTo(scale * 11.957031 + startX, scale * 28.988281 + startY);

        path.curveTo(scale * 11.585669 + startX, scale * 29.000528 + startY, scale * 11.251707 + startX, scale * 29.217648 + startY, scale * 11.089814 + startX, scale * 29.55209 + startY);
        path.curveTo(scale * 10.927921 + startX, scale * 29.886532 + startY, scale * 10.9647875 + startX, scale * 30.283157 + startY, scale * 11.185547 + startX, scale * 30.582031 + startY);

        // Lower edge of the band dips from y about 30.6 at the ends to y 38 at x 25. Because
        // screen y grows downward, the middle sits lower than the corners, which gives the upward
        // smile.
        path.curveTo(scale * 11.185547 + startX, scale * 30.582031 + startY, scale * 16.416668 + startX, scale * 38 + startY, scale * 25 + startX, scale * 38 + startY);

        // Continues the lower edge from the center up to the right tip near (38.81, 30.58). The
        // repeated control point keeps the end tangent flat.
        path.curveTo(scale * 33.583332 + startX, scale * 38 + startY, scale * 38.814453 + startX, scale * 30.582031 + startY, scale * 38.814453 + startX, scale * 30.582031 + startY);

        path.curveTo(scale * 39.1359 + startX, scale * 30.132221 + startY, scale * 39.03184 + startX, scale * 29.506994 + startY, scale * 38.58203 + startX, scale * 29.185547 + startY);

        path.curveTo(scale * 38.13222 + startX, scale * 28.8641 + startY, scale * 37.506992 + startX, scale * 28.968159 + startY, scale * 37.185547 + startX, scale * 29.417969 + startY);

        // Upper edge runs back through (25, 36), two units above the lower edge's lowest point,
        // which sets the band's thickness.
        path.curveTo(scale * 37.185547 + startX, scale * 29.417969 + startY, scale * 32.416668 + startX, scale * 36 + startY, scale * 25 + startX, scale * 36 + startY);

        path.curveTo(scale * 17.583332 + startX, scale * 36 + startY, scale * 12.814453 + startX, scale * 29.417969 + startY, scale * 12.814453 + startX, scale * 29.417969 + startY);
        path.curveTo(scale * 12.6204405 + startX, scale * 29.138103 + startY, scale * 12.297354 + startX, scale * 28.976192 + startY, scale * 11.957031 + startX, scale * 28.988281 + startY);
        path.closePath();

        // The fill color is the fixed dark value adjusted by ThemeColors2.adaptColor on every
        // paint call, and one fill draws every contour.
        g.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g.fill(path);
    }
}
