/*
 * Paints a fixed glyph as a Swing icon. Two filled shapes are built into one GeneralPath from
 * hard-coded design coordinates, scaled by one factor and shifted by a stored offset. The
 * constructors fix the reported size and offset, and no other code here assigns those fields.
 * paintIcon derives the scale from the size on every call, then passes the base color through
 * ThemeColors2.adaptColor before the single fill.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class BarsIcon implements Icon {

    private int width;
    /**
     * Always 14, whatever size is passed, so the height term of the scale is always 1.0 and caps
     * the scale at 1.
     */
    private int height;

    /**
     * Added to the x and y given to paintIcon before any point is computed, which moves the whole
     * glyph without changing the size reported to Swing.
     */
    private int offsetX;
    private int offsetY;

    /**
     * The defaults give size 10 and no offset, so the scale factor is exactly min(10/10, 14/14) =
     * 1.0.
     */
    public BarsIcon() {
        this(10, 0, 0);
    }

    /**
     * Only the width follows size. Size 20 reports 20 by 14 but paints at scale min(2.0, 1.0) =
     * 1.0, while size 5 paints at min(0.5, 1.0) = 0.5.
     */
    public BarsIcon(final int size, final int offsetX, final int offsetY) {
        this.width = size;
        this.height = 14;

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
    public final void paintIcon(final Component component, final Graphics graphics, int x, int y) {
        // scale factor from the path's design coordinates to the icon size
        double unit = Math.min(this.width / 10.0, this.height / 14.0);

        // The cast throws ClassCastException for a Graphics that is not a Graphics2D, and the
        // three hints below stay set on the caller's graphics object after this method returns.
        Graphics2D graphics2D = (Graphics2D)graphics;
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // Offsets are folded into x and y once here, so every point below picks them up.
        x += this.offsetX;
        y += this.offsetY;

        // Design coordinates span x 5 to 15 and y 3 to 17, so at scale 1.0 the fill reaches x+15
        // and y+17.
        GeneralPath path = new GeneralPath();
        // First subpath is a single outline that runs from the top of the rightmost prong, down
        // the joined stem to y 17, and back up through the other two prongs.
        path.moveTo(x + 9.5 * unit, y + 3.0 * unit);
        path.curveTo(x + 9.74546 * unit, y + 3.0 * unit, x + 9.949609 * unit, y + 3.176875 * unit, x + 9.991944 * unit, y + 3.4101243 * unit);
        path.lineTo(x + 10.0 * unit, y + 3.5 * unit);
        path.lineTo(x + 10.0 * unit, y + 6.5 * unit);
        path.curveTo(x + 10.0 * unit, y + 7.7093253 * unit, x + 9.141338 * unit, y + 8.7181 * unit, x + 8.000435 * unit, y + 8.949903 * unit);
        path.lineTo(x + 8.0 * unit, y + 16.5 * unit);
        path.curveTo(x + 8.0 * unit, y + 16.776142 * unit, x + 7.7761426 * unit, y + 17.0 * unit, x + 7.5 * unit, y + 17.0 * unit);
        path.curveTo(x + 7.25454 * unit, y + 17.0 * unit, x + 7.0503917 * unit, y + 16.823124 * unit, x + 7.0080557 * unit, y + 16.589876 * unit);
        path.lineTo(x + 7.0 * unit, y + 16.5 * unit);
        path.lineTo(x + 7.000574 * unit, y + 8.950108 * unit);
        path.curveTo(x + 5.913521 * unit, y + 8.729714 * unit, x + 5.0824656 * unit, y + 7.804015 * unit, x + 5.0057826 * unit, y + 6.671385 * unit);
        path.lineTo(x + 5.0 * unit, y + 6.5000005 * unit);
        path.lineTo(x + 5.0 * unit, y + 3.5000005 * unit);
        path.curveTo(x + 5.0 * unit, y + 3.223858 * unit, x + 5.2238574 * unit, y + 3.0000005 * unit, x + 5.5 * unit, y + 3.0000005 * unit);
        path.curveTo(x + 5.74546 * unit, y + 3.0000005 * unit, x + 5.9496083 * unit, y + 3.1768756 * unit, x + 5.9919443 * unit, y + 3.4101248 * unit);
        path.lineTo(x + 6.0 * unit, y + 3.5000005 * unit);
        path.lineTo(x + 6.0 * unit, y + 6.5000005 * unit);
        path.curveTo(x + 6.0 * unit, y + 7.153219 * unit, x + 6.4175434 * unit, y + 7.708915 * unit, x + 7.0002923 * unit, y + 7.914751 * unit);
        path.lineTo(x + 7.0 * unit, y + 3.5000005 * unit);
        path.curveTo(x + 7.0 * unit, y + 3.223858 * unit, x + 7.2238574 * unit, y + 3.0000005 * unit, x + 7.5 * unit, y + 3.0000005 * unit);
        path.curveTo(x + 7.74546 * unit, y + 3.0000005 * unit, x + 7.9496083 * unit, y + 3.1768756 * unit, x + 7.9919443 * unit, y + 3.4101248 * unit);
        path.lineTo(x + 8.0 * unit, y + 3.5000005 * unit);
        path.lineTo(x + 8.000703 * unit, y + 7.914399 * unit);
        path.curveTo(x + 8.538145 * unit, y + 7.724138 * unit, x + 8.934858 * unit, y + 7.236232 * unit, x + 8.992711 * unit, y + 6.6488137 * unit);
        path.lineTo(x + 9.0 * unit, y + 6.5000005 * unit);
        path.lineTo(x + 9.0 * unit, y + 3.5000005 * unit);
        path.curveTo(x + 9.0 * unit, y + 3.223858 * unit, x + 9.223858 * unit, y + 3.0000005 * unit, x + 9.5 * unit, y + 3.0000005 * unit);
        path.closePath();
        // Second subpath is the outer edge of the right shape, covering x 12 to 15 down to y 11
        // and only x 14 to 15 below that.
        path.moveTo(x + 14.5 * unit, y + 3.0 * unit);
        path.curveTo(x + 14.74546 * unit, y + 3.0 * unit, x + 14.949609 * unit, y + 3.176875 * unit, x + 14.991944 * unit, y + 3.4101243 * unit);
        path.lineTo(x + 15.0 * unit, y + 3.5 * unit);
        path.lineTo(x + 15.0 * unit, y + 16.5 * unit);
        path.curveTo(x + 15.0 * unit, y + 16.776142 * unit, x + 14.776142 * unit, y + 17.0 * unit, x + 14.5 * unit, y + 17.0 * unit);
        path.curveTo(x + 14.25454 * unit, y + 17.0 * unit, x + 14.050391 * unit, y + 16.823124 * unit, x + 14.008056 * unit, y + 16.589876 * unit);
        path.lineTo(x + 14.0 * unit, y + 16.5 * unit);
        path.lineTo(x + 14.0 * unit, y + 11.0 * unit);
        path.lineTo(x + 12.5 * unit, y + 11.0 * unit);
        path.curveTo(x + 12.25454 * unit, y + 11.0 * unit, x + 12.050391 * unit, y + 10.823125 * unit, x + 12.008056 * unit, y + 10.589875 * unit);
        path.lineTo(x + 12.0 * unit, y + 10.5 * unit);
        path.lineTo(x + 12.0 * unit, y + 5.5 * unit);
        path.curveTo(x + 12.0 * unit, y + 4.119288 * unit, x + 13.119288 * unit, y + 3.0 * unit, x + 14.5 * unit, y + 3.0 * unit);
        path.closePath();
        // Third subpath winds opposite to the second, so under GeneralPath's default non-zero rule
        // the area from x 13 to 14 and y about 4.1 to 10 stays unfilled.
        path.moveTo(x + 14.0 * unit, y + 10.0 * unit);
        path.lineTo(x + 14.0 * unit, y + 4.085353 * unit);
        path.curveTo(x + 13.462219 * unit, y + 4.275431 * unit, x + 13.065193 * unit, y + 4.76348 * unit, x + 13.007295 * unit, y + 5.3511276 * unit);
        path.lineTo(x + 13.0 * unit, y + 5.5 * unit);
        path.lineTo(x + 13.0 * unit, y + 10.0 * unit);
        path.lineTo(x + 14.0 * unit, y + 10.0 * unit);
        path.lineTo(x + 14.0 * unit, y + 4.085353 * unit);
        path.closePath();
        // Paint is set and fill is called once, after all three subpaths are added, so the winding
        // rule sees them together.
        graphics2D.setPaint(ThemeColors2.adaptColor(new Color(2171169)));
        graphics2D.fill(path);
    }
}
