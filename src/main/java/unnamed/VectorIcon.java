/*
 * Paints a fixed cloud glyph as a Swing icon that scales to whatever width and height it is given.
 * The glyph is defined in a 17 by 14 design space, and every coordinate is multiplied by one
 * uniform scale factor, so the shape keeps its proportions. All outlines are collected into a
 * single path and filled once with a single color, so the icon has no per-paint state beyond its
 * four constructor values.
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
 * Immutable in practice, because the four fields are written only by the constructors. Each call
 * to paintIcon rebuilds the whole path from constants.
 */
public final class VectorIcon implements Icon {

    /**
     * The size reported to Swing, in pixels. It also drives the scale factor computed in
     * paintIcon.
     */
    private int width;
    private int height;
    /**
     * Pixel shift added to the paint origin before drawing. It is applied in device units and is
     * not multiplied by the scale.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Uses the design size itself, so the scale factor in paintIcon works out to exactly 1.0 and
     * the glyph is drawn at its native coordinates.
     */
    public VectorIcon() {
        this(17, 14, 0, 0);
    }

    /**
     * No checks are made. A width or height of zero gives a scale of 0, which collapses every
     * point onto the origin, so nothing visible is painted.
     */
    public VectorIcon(int width, int height, int offsetX, int offsetY) {
        this.width = width;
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
        // Takes the smaller of the two axis ratios so the glyph fits both dimensions without
        // stretching. For example, 34 by 14 gives min(2.0, 1.0) = 1.0, and 34 by 28 gives 2.0.
        double scale = Math.min(width / (double) 17, height / (double) 14);
        // The cast throws ClassCastException if the caller supplies a Graphics that is not a
        // Graphics2D.
        Graphics2D g2d = (Graphics2D) graphics;
        // Antialiasing, quality rendering and pure stroke control make the many small Bézier
        // curves render smoothly at fractional scales. They are set directly on the caller's
        // graphics object.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        // Shifts the origin once, so every point below only has to add x or y to its scaled design
        // coordinate.
        x = x + offsetX;
        y = y + offsetY;

        // Small Cloud
        GeneralPath path = new GeneralPath();
        // Outer outline of the cloud. It runs from the top, around the right side, along the
        // bottom, up the left side and back to the top, which is clockwise on screen.
        path.moveTo(x + 11.0 * scale, y + 7.0 * scale);
        path.curveTo(x + 13.464565 * scale, y + 7.0 * scale, x + 14.862671 * scale,
                y + 8.5736 * scale, x + 15.066006 * scale, y + 10.47399 * scale);
        path.lineTo(x + 15.128205 * scale, y + 10.473989 * scale);
        path.curveTo(x + 16.714254 * scale, y + 10.473989 * scale, x + 18.0 * scale,
                y + 11.711028 * scale, x + 18.0 * scale, y + 13.236994 * scale);
        path.curveTo(x + 18.0 * scale, y + 14.7629595 * scale, x + 16.714254 * scale,
                y + 16.0 * scale, x + 15.128205 * scale, y + 16.0 * scale);
        path.lineTo(x + 6.8717947 * scale, y + 16.0 * scale);
        path.curveTo(x + 5.285746 * scale, y + 16.0 * scale, x + 3.9999998 * scale,
                y + 14.76296 * scale, x + 3.9999998 * scale, y + 13.236994 * scale);
        path.curveTo(x + 3.9999998 * scale, y + 11.711027 * scale, x + 5.285746 * scale,
                y + 10.473988 * scale, x + 6.871812 * scale, y + 10.473988 * scale);
        path.lineTo(x + 6.9339943 * scale, y + 10.4739895 * scale);
        path.curveTo(x + 7.138512 * scale, y + 8.561109 * scale, x + 8.535435 * scale,
                y + 6.999999 * scale, x + 11.0 * scale, y + 6.999999 * scale);
        path.closePath();
        // Inner outline of the cloud, traced in the opposite direction to the outer one. Under
        // GeneralPath's default non-zero winding rule, this turns the area between the two
        // outlines into a filled ring and leaves the interior empty.
        path.moveTo(x + 11.0 * scale, y + 8.0 * scale);
        path.curveTo(x + 9.350563 * scale, y + 8.0 * scale, x + 7.912896 * scale,
                y + 9.270298 * scale, x + 7.912896 * scale, y + 11.024947 * scale);
        path.curveTo(x + 7.912896 * scale, y + 11.302968 * scale, x + 7.65891 * scale,
                y + 11.521129 * scale, x + 7.368084 * scale, y + 11.521119 * scale);
        path.lineTo(x + 6.8181815 * scale, y + 11.521102 * scale);
        path.curveTo(x + 5.8140273 * scale, y + 11.521102 * scale, x + 4.9999995 * scale,
                y + 12.29988 * scale, x + 4.9999995 * scale, y + 13.2605505 * scale);
        path.curveTo(x + 4.9999995 * scale, y + 14.221222 * scale, x + 5.8140273 * scale,
                y + 14.999999 * scale, x + 6.8181815 * scale, y + 14.999999 * scale);
        path.lineTo(x + 15.181818 * scale, y + 14.999999 * scale);
        path.curveTo(x + 16.185972 * scale, y + 14.999999 * scale, x + 17.0 * scale,
                y + 14.221221 * scale, x + 17.0 * scale, y + 13.2605505 * scale);
        path.curveTo(x + 17.0 * scale, y + 12.299879 * scale, x + 16.185972 * scale,
                y + 11.521102 * scale, x + 15.181836 * scale, y + 11.521102 * scale);
        path.lineTo(x + 14.631916 * scale, y + 11.521119 * scale);
        path.curveTo(x + 14.34109 * scale, y + 11.521129 * scale, x + 14.087104 * scale,
                y + 11.302968 * scale, x + 14.087104 * scale, y + 11.024947 * scale);
        path.curveTo(x + 14.087104 * scale, y + 9.247789 * scale, x + 12.649437 * scale,
                y + 8.0 * scale, x + 11.0 * scale, y + 8.0 * scale);
        path.closePath();
        // A short bar with rounded ends, built from two end curves joined by straight sides. It is
        // a separate closed subpath, so it fills on its own.
        path.moveTo(x + 3.8032255 * scale, y + 9.700814 * scale);
        path.curveTo(x + 3.8831394 * scale, y + 9.932901 * scale, x + 3.7823648 * scale,
                y + 10.183512 * scale, x + 3.5756068 * scale, y + 10.29948 * scale);
        path.lineTo(x + 3.4932504 * scale, y + 10.336358 * scale);
        path.lineTo(x + 2.691845 * scale, y + 10.612304 * scale);
        path.curveTo(x + 2.4307473 * scale, y + 10.702207 * scale, x + 2.1462047 * scale,
                y + 10.563426 * scale, x + 2.0563016 * scale, y + 10.302328 * scale);
        path.curveTo(x + 1.9763876 * scale, y + 10.070241 * scale, x + 2.0771623 * scale,
                y + 9.81963 * scale, x + 2.2839203 * scale, y + 9.703662 * scale);
        path.lineTo(x + 2.3662767 * scale, y + 9.666784 * scale);
        path.lineTo(x + 3.1676822 * scale, y + 9.390839 * scale);
        path.curveTo(x + 3.4287798 * scale, y + 9.300936 * scale, x + 3.7133224 * scale,
                y + 9.439716 * scale, x + 3.8032255 * scale, y + 9.700814 * scale);
        path.closePath();
        // A curved band above and to the left of the cloud. Its outer edge and inner edge are both
        // in this one closed subpath, so the band fills as a solid crescent.
        path.moveTo(x + 8.919279 * scale, y + 5.500232 * scale);
        path.curveTo(x + 9.2518 * scale, y + 5.662413 * scale, x + 9.544612 * scale,
                y + 5.8733735 * scale, x + 9.793303 * scale, y + 6.120294 * scale);
        path.curveTo(x + 9.386977 * scale, y + 6.2034273 * scale, x + 9.007237 * scale,
                y + 6.3300385 * scale, x + 8.656913 * scale, y + 6.4951024 * scale);
        path.curveTo(x + 8.601276 * scale, y + 6.4610496 * scale, x + 8.542058 * scale,
                y + 6.428851 * scale, x + 8.480907 * scale, y + 6.399026 * scale);
        path.curveTo(x + 7.34908 * scale, y + 5.846997 * scale, x + 5.984044 * scale,
                y + 6.317016 * scale, x + 5.4320154 * scale, y + 7.448844 * scale);
        path.curveTo(x + 5.0472016 * scale, y + 8.237829 * scale, x + 5.1590357 * scale,
                y + 9.140138 * scale, x + 5.64549 * scale, y + 9.801376 * scale);
        path.curveTo(x + 5.3155217 * scale, y + 9.899629 * scale, x + 5.005176 * scale,
                y + 10.042482 * scale, x + 4.7210565 * scale, y + 10.222105 * scale);
        path.curveTo(x + 4.123997 * scale, y + 9.290645 * scale, x + 4.0123596 * scale,
                y + 8.078398 * scale, x + 4.5332212 * scale, y + 7.010473 * scale);
        path.curveTo(x + 5.3273563 * scale, y + 5.382255 * scale, x + 7.291061 * scale,
                y + 4.706097 * scale, x + 8.919279 * scale, y + 5.5002317 * scale);
        path.closePath();
        // Another rounded bar, with the same construction as the earlier one but a different
        // position and angle.
        path.moveTo(x + 2.9158163 * scale, y + 5.669769 * scale);
        path.lineTo(x + 3.0001273 * scale, y + 5.701927 * scale);
        path.lineTo(x + 3.76193 * scale, y + 6.073483 * scale);
        path.curveTo(x + 4.010125 * scale, y + 6.1945357 * scale, x + 4.1131945 * scale,
                y + 6.4938703 * scale, x + 3.9921415 * scale, y + 6.7420654 * scale);
        path.curveTo(x + 3.884539 * scale, y + 6.962683 * scale, x + 3.6360717 * scale,
                y + 7.068634 * scale, x + 3.4078698 * scale, y + 7.0044355 * scale);
        path.lineTo(x + 3.3235588 * scale, y + 6.972277 * scale);
        path.lineTo(x + 2.5617561 * scale, y + 6.6007214 * scale);
        path.curveTo(x + 2.313561 * scale, y + 6.4796686 * scale, x + 2.210492 * scale,
                y + 6.180334 * scale, x + 2.3315446 * scale, y + 5.932139 * scale);
        path.curveTo(x + 2.4391472 * scale, y + 5.711521 * scale, x + 2.6876144 * scale,
                y + 5.605571 * scale, x + 2.9158163 * scale, y + 5.669769 * scale);
        path.closePath();
        // A rounded bar above the crescent band, with the same two-curve, two-line construction.
        path.moveTo(x + 9.989172 * scale, y + 3.295406 * scale);
        path.curveTo(x + 10.20979 * scale, y + 3.4030087 * scale, x + 10.315741 * scale,
                y + 3.651476 * scale, x + 10.251542 * scale, y + 3.8796778 * scale);
        path.lineTo(x + 10.219383 * scale, y + 3.9639888 * scale);
        path.lineTo(x + 9.847827 * scale, y + 4.7257915 * scale);
        path.curveTo(x + 9.726774 * scale, y + 4.9739866 * scale, x + 9.42744 * scale,
                y + 5.077056 * scale, x + 9.179244 * scale, y + 4.9560027 * scale);
        path.curveTo(x + 8.958626 * scale, y + 4.8484 * scale, x + 8.852675 * scale,
                y + 4.599933 * scale, x + 8.916874 * scale, y + 4.3717313 * scale);
        path.lineTo(x + 8.949033 * scale, y + 4.2874203 * scale);
        path.lineTo(x + 9.320589 * scale, y + 3.5256176 * scale);
        path.curveTo(x + 9.441642 * scale, y + 3.2774224 * scale, x + 9.740976 * scale,
                y + 3.1743534 * scale, x + 9.989172 * scale, y + 3.295406 * scale);
        path.closePath();
        // The last rounded bar. Its final point repeats the start to within rounding, and
        // closePath seals the small remaining gap.
        path.moveTo(x + 6.1993036 * scale, y + 3.2629797 * scale);
        path.lineTo(x + 6.2361813 * scale, y + 3.3453362 * scale);
        path.lineTo(x + 6.5121274 * scale, y + 4.146742 * scale);
        path.curveTo(x + 6.6020308 * scale, y + 4.40784 * scale, x + 6.46325 * scale,
                y + 4.692382 * scale, x + 6.2021523 * scale, y + 4.782285 * scale);
        path.curveTo(x + 5.970065 * scale, y + 4.8621993 * scale, x + 5.7194543 * scale,
                y + 4.7614245 * scale, x + 5.603486 * scale, y + 4.5546665 * scale);
        path.lineTo(x + 5.5666084 * scale, y + 4.47231 * scale);
        path.lineTo(x + 5.2906623 * scale, y + 3.6709046 * scale);
        path.curveTo(x + 5.200759 * scale, y + 3.409807 * scale, x + 5.3395395 * scale,
                y + 3.1252644 * scale, x + 5.6006374 * scale, y + 3.0353613 * scale);
        path.curveTo(x + 5.832724 * scale, y + 2.9554474 * scale, x + 6.0833354 * scale,
                y + 3.056222 * scale, x + 6.1993036 * scale, y + 3.26298 * scale);
        path.closePath();

        // The fixed dark color is passed through ThemeColors2.adaptColor before use. Every subpath
        // is then filled in one call, so all parts of the glyph share that single resulting color.
        g2d.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g2d.fill(path);
    }
}
