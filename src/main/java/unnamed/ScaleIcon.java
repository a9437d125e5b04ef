/*
 * Swing Icon that fills one light-gray vector shape: two rings centred at (6,15) and (14,15) in
 * design units, and two slanted strokes rising to tips near (5.2,2) and (14.8,2). paintIcon
 * derives one scale factor from the icon size, multiplies every design coordinate by it, and
 * shifts the result by the paint position plus the stored offsets. No field changes after
 * construction, so one instance can be painted repeatedly.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class ScaleIcon implements Icon {

    /**
     * Icon width in pixels; no constructor sets it, so it is always 14, which caps the scale
     * factor at 1.
     */
    private int x = 14;

    /**
     * Icon height in pixels, taken from the constructor; 17 by default.
     */
    private int y;

    /**
     * Pixel shift added after scaling, so it is not itself scaled.
     */
    private int xOffset;

    /**
     * Vertical counterpart of xOffset, added to the y paint position.
     */
    private int yOffset;

    /**
     * Default size 14x17 with no offset, which gives a scale of exactly 1.
     */
    public ScaleIcon() {
        this(17, 0, 0);
    }

    /**
     * Only the height can be set here; the width stays 14 whatever height is passed.
     */
    public ScaleIcon(int y, int xOffset, int yOffset) {
        this.y = y;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final int getIconHeight() {
        return y;
    }

    @Override
    public final int getIconWidth() {
        return x;
    }

    @Override
    public final void paintIcon(final Component c, final Graphics g, final int x, final int y) {
        // The shape is designed on a 14x17 grid and scaled to the icon's size
        double iw = 14f;
        double ih = 17f;
        // The smaller ratio keeps the shape's proportions. Height 17 gives min(14/14, 17/17) = 1;
        // height 34 gives min(1, 2) = 1, so the shape does not grow; height 8 gives min(1, 8/17) ≈
        // 0.47.
        double scale = Math.min(this.x / iw, this.y / ih);
        // g must be a Graphics2D or the cast throws ClassCastException; antialiasing, quality
        // rendering and pure stroke control smooth the curves.
        Graphics2D g2d;
        (g2d = (Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        // Offsets are added after the multiplication: with paint x 10, xOffset 2 and scale 0.5,
        // design x 6 maps to 0.5*6 + 12 = 15.
        final int offsetX = x + xOffset;
        final int offsetY = y + yOffset;
        GeneralPath path;
        (path = new GeneralPath()).moveTo(scale * 5.22774 + offsetX, scale * 2.08072 + offsetY);
        // First subpath, one closed outline: from the upper-left tip down to the right ring,
        // around it, back to the crossing near (10,10.35), around the left ring, and up to the tip
        // again.
        path.curveTo(scale * 5.4335976 + offsetX, scale * 1.94704 + offsetY, scale * 5.701148 + offsetX,
                scale * 1.9841925 + offsetY, scale * 5.863686 + offsetX, scale * 2.156752 + offsetY);
        path.lineTo(scale * 5.9193897 + offsetX, scale * 2.22774 + offsetY);
        // Straight edge from the upper left down to where it meets the right ring at about
        // (12.5,12.4).
        path.lineTo(scale * 12.5191 + offsetX, scale * 12.3904 + offsetY);
        path.curveTo(scale * 12.956 + offsetX, scale * 12.1419 + offsetY, scale * 13.4614 + offsetX,
                scale * 12.000002 + offsetY, scale * 14.0 + offsetX, scale * 12.000002 + offsetY);
        // These curves follow the radius-3 ring around (14,15): right at (17,15), bottom at
        // (14,18), left at (11,15).
        path.curveTo(scale * 15.6569 + offsetX, scale * 12.000002 + offsetY, scale * 17.0 + offsetX,
                scale * 13.3431 + offsetY, scale * 17.0 + offsetX, scale * 15.000002 + offsetY);
        path.curveTo(scale * 17.0 + offsetX, scale * 16.6569 + offsetY, scale * 15.6569 + offsetX,
                scale * 18.000002 + offsetY, scale * 14.0 + offsetX, scale * 18.000002 + offsetY);
        path.curveTo(scale * 12.3431 + offsetX, scale * 18.000002 + offsetY, scale * 11.0 + offsetX,
                scale * 16.6569 + offsetY, scale * 11.0 + offsetX, scale * 15.000002 + offsetY);
        path.curveTo(scale * 11.0 + offsetX, scale * 14.32014 + offsetY, scale * 11.226152 + offsetX,
                scale * 13.693011 + offsetY, scale * 11.607378 + offsetX, scale * 13.189909 + offsetY);
        path.lineTo(scale * 11.7401 + offsetX, scale * 13.026899 + offsetY);
        // Crossing point of the two strokes inside the outline; from here the edge heads down-left
        // to the left ring.
        path.lineTo(scale * 10.0 + offsetX, scale * 10.347399 + offsetY);
        path.lineTo(scale * 8.25991 + offsetX, scale * 13.026899 + offsetY);
        path.curveTo(scale * 8.720779 + offsetX, scale * 13.554299 + offsetY, scale * 9.0 + offsetX,
                scale * 14.244599 + offsetY, scale * 9.0 + offsetX, scale * 15.000001 + offsetY);
        // Left ring of radius 3 around (6,15), traced in the same clockwise-on-screen direction as
        // the right one.
        path.curveTo(scale * 9.0 + offsetX, scale * 16.656898 + offsetY, scale * 7.65685 + offsetX,
                scale * 18.0 + offsetY, scale * 6.0 + offsetX, scale * 18.0 + offsetY);
        path.curveTo(scale * 4.34315 + offsetX, scale * 18.0 + offsetY, scale * 3.0 + offsetX,
                scale * 16.656898 + offsetY, scale * 3.0 + offsetX, scale * 15.0 + offsetY);
        path.curveTo(scale * 3.0 + offsetX, scale * 13.343098 + offsetY, scale * 4.34315 + offsetX,
                scale * 12.0 + offsetY, scale * 6.0 + offsetX, scale * 12.0 + offsetY);
        path.curveTo(scale * 6.4616313 + offsetX, scale * 12.0 + offsetY, scale * 6.8989005 + offsetX,
                scale * 12.104252 + offsetY, scale * 7.2895584 + offsetX, scale * 12.290527 + offsetY);
        path.lineTo(scale * 7.4809003 + offsetX, scale * 12.390398 + offsetY);
        // The edge climbs from the left ring past (9.4,9.43) back to the starting tip, closing the
        // first subpath.
        path.lineTo(scale * 9.40382 + offsetX, scale * 9.429358 + offsetY);
        path.lineTo(scale * 5.08072 + offsetX, scale * 2.7723775 + offsetY);
        path.curveTo(scale * 4.93033 + offsetX, scale * 2.5407875 + offsetY, scale * 4.99615 + offsetX,
                scale * 2.2311175 + offsetY, scale * 5.22774 + offsetX, scale * 2.0807176 + offsetY);
        path.closePath();
        // Inner circle of radius 2 at (14,15), traced counter-clockwise on screen against the
        // outer ring's clockwise direction. Under GeneralPath's default non-zero winding rule it
        // therefore stays unfilled, as a hole.
        path.moveTo(scale * 14.0 + offsetX, scale * 13.0 + offsetY);
        path.curveTo(scale * 12.8954 + offsetX, scale * 13.0 + offsetY, scale * 12.0 + offsetX,
                scale * 13.8954 + offsetY, scale * 12.0 + offsetX, scale * 15.0 + offsetY);
        path.curveTo(scale * 12.0 + offsetX, scale * 16.104599 + offsetY, scale * 12.8954 + offsetX,
                scale * 17.0 + offsetY, scale * 14.0 + offsetX, scale * 17.0 + offsetY);
        path.curveTo(scale * 15.1046 + offsetX, scale * 17.0 + offsetY, scale * 16.0 + offsetX,
                scale * 16.1046 + offsetY, scale * 16.0 + offsetX, scale * 15.0 + offsetY);
        path.curveTo(scale * 16.0 + offsetX, scale * 13.895399 + offsetY, scale * 15.1046 + offsetX,
                scale * 13.0 + offsetY, scale * 14.0 + offsetX, scale * 13.0 + offsetY);
        path.closePath();
        // The same kind of hole for the left ring at (6,15).
        path.moveTo(scale * 6.0 + offsetX, scale * 13.0 + offsetY);
        path.curveTo(scale * 4.89543 + offsetX, scale * 13.0 + offsetY, scale * 4.0 + offsetX,
                scale * 13.8954 + offsetY, scale * 4.0 + offsetX, scale * 15.0 + offsetY);
        path.curveTo(scale * 4.0 + offsetX, scale * 16.104599 + offsetY, scale * 4.89543 + offsetX,
                scale * 17.0 + offsetY, scale * 6.0 + offsetX, scale * 17.0 + offsetY);
        path.curveTo(scale * 7.10457 + offsetX, scale * 17.0 + offsetY, scale * 8.0 + offsetX,
                scale * 16.1046 + offsetY, scale * 8.0 + offsetX, scale * 15.0 + offsetY);
        path.curveTo(scale * 8.0 + offsetX, scale * 13.895399 + offsetY, scale * 7.10457 + offsetX,
                scale * 13.0 + offsetY, scale * 6.0 + offsetX, scale * 13.0 + offsetY);
        path.closePath();
        // Separate subpath for the upper-right stroke: it runs from the tip near (14.8,2) down to
        // about (11.2,8.5) and (10.6,7.6), ending short of the crossing without reaching the
        // rings.
        path.moveTo(scale * 14.7723 + offsetX, scale * 2.08072 + offsetY);
        path.curveTo(scale * 15.0039 + offsetX, scale * 2.2311199 + offsetY, scale * 15.0697 + offsetX,
                scale * 2.54079 + offsetY, scale * 14.9193 + offsetX, scale * 2.7723799 + offsetY);
        path.lineTo(scale * 11.1924 + offsetX, scale * 8.51133 + offsetY);
        path.lineTo(scale * 10.5962 + offsetX, scale * 7.59329 + offsetY);
        path.lineTo(scale * 14.0806 + offsetX, scale * 2.2277398 + offsetY);
        path.curveTo(scale * 14.231 + offsetX, scale * 1.9961498 + offsetY, scale * 14.5407 + offsetX,
                scale * 1.9303298 + offsetY, scale * 14.7723 + offsetX, scale * 2.0807197 + offsetY);
        path.closePath();
        // The colour is fixed and ignores component c, so it does not follow the component's
        // foreground.
        g2d.setPaint(Color.LIGHT_GRAY);
        g2d.fill(path);
    }
}
