/*
 * Draws a gamepad silhouette as a Swing icon by building one vector path and filling it in a
 * single dark color. The two constructors fix the reported size, and paintIcon derives a uniform
 * scale from that size on every call, so the shape keeps its proportions at any requested width
 * and height. The path is one rounded outer outline plus five rectangular slots that the fill
 * leaves empty.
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
 * Vector icon showing a gamepad, scaled to the requested size.
 */
public final class GamepadIcon implements Icon {
    //~ Instance fields ------------------------------------------------------------------------------------------------

    private int width;
    /**
     * Requested size, reported unchanged by the getters; paintIcon also divides it by the design
     * box to get the drawing scale.
     */
    private int height;
    /**
     * Added to the paint position before any path point is placed; the constructor sets both to
     * zero and nothing in this class changes them.
     */
    private int offsetX;
    private int offsetY;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates the icon with its default size.
     */
    public GamepadIcon() {
        // These values equal the design box, so paintIcon computes a scale of exactly 1.
        this(46, 27);
    }

    /**
     * Creates the icon with the given size.
     *
     * @param  width   the icon width
     * @param  height  the icon height
     */
    public GamepadIcon(int width, int height) {
        // Sizes are not checked: with a width or height of 0 the scale becomes 0 and every path
        // point collapses onto the paint position, so nothing visible is drawn.
        this.width   = width;
        this.height  = height;
        this.offsetX = 0;
        this.offsetY = 0;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * Returns the icon height.
     *
     * @return  the iconHeight
     */
    @Override
    public final int getIconHeight() {
        return height;
    }

    /**
     * Returns the icon width.
     *
     * @return  the iconWidth
     */
    @Override
    public final int getIconWidth() {
        // The reported size can exceed the drawn shape: for 92 x 27, scale is min(2, 1) = 1, so
        // the shape stays 46 units wide while 92 is reported.
        return width;
    }

    /**
     * Paints the gamepad shape.
     *
     * @param  c  the component
     * @param  g  the graphics
     * @param  x  the X position
     * @param  y  the Y position
     */
    @Override
    public final void paintIcon(final Component c, final Graphics g, final int x, final int y) {
        // the path is designed for a 46 x 27 box
        final double scale       = Math.min(width / 46.0, height / 27.0);
        // The cast fails with ClassCastException if the caller passes a Graphics that is not a
        // Graphics2D.
        final Graphics2D g2d     = (Graphics2D)g;
        // Antialiasing and pure stroke control smooth the curved corners and slanted edges that
        // appear once the scale is not 1.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // Each path coordinate is computed as design value times scale plus this origin, so
        // scaling happens about the origin of the design space, not about the icon's center.
        final int tmpX = x + offsetX;
        final int tmpY = y + offsetY;

        // A new GeneralPath uses the non-zero winding rule, which makes the later subpaths cut
        // holes instead of adding fill.
        final GeneralPath gamepad = new GeneralPath();
        // The outer outline spans x 1 to 47 and y 11 to 38, which is 46 by 27 units; it runs down
        // the left side first, then right along the bottom, up the right side and back left along
        // the top.
        gamepad.moveTo(8.5d * scale + tmpX, 11.0d * scale + tmpY);
        // Every corner is a quarter circle of radius 1.5 approximated by a cubic curve whose
        // control points sit about 0.83 units (0.5523 x 1.5) from each end, which is why 7.671607
        // appears here.
        gamepad.curveTo(
            7.671607d * scale + tmpX,
            11.000083d * scale + tmpY,
            7.000083d * scale + tmpX,
            11.671607d * scale + tmpY,
            7.0d * scale + tmpX,
            12.5d * scale + tmpY);
        // The outline steps out to a flange from x 1 to 7 that covers y 15 to 34, narrower than
        // the grip's 11 to 38.
        gamepad.lineTo(7.0d * scale + tmpX, 15.0d * scale + tmpY);
        gamepad.lineTo(2.5d * scale + tmpX, 15.0d * scale + tmpY);
        gamepad.curveTo(
            1.6716071d * scale + tmpX,
            15.000083d * scale + tmpY,
            1.0000829d * scale + tmpX,
            15.671607d * scale + tmpY,
            1.0d * scale + tmpX,
            16.5d * scale + tmpY);
        gamepad.lineTo(1.0d * scale + tmpX, 32.5d * scale + tmpY);
        gamepad.curveTo(
            1.0000829d * scale + tmpX,
            33.328392d * scale + tmpY,
            1.6716071d * scale + tmpX,
            33.999916d * scale + tmpY,
            2.5d * scale + tmpX,
            34.0d * scale + tmpY);
        gamepad.lineTo(7.0d * scale + tmpX, 34.0d * scale + tmpY);
        gamepad.lineTo(7.0d * scale + tmpX, 36.5d * scale + tmpY);
        gamepad.curveTo(
            7.000083d * scale + tmpX,
            37.328392d * scale + tmpY,
            7.671607d * scale + tmpX,
            37.999916d * scale + tmpY,
            8.5d * scale + tmpX,
            38.0d * scale + tmpY);
        gamepad.lineTo(14.5d * scale + tmpX, 38.0d * scale + tmpY);
        gamepad.curveTo(
            15.328393d * scale + tmpX,
            37.999916d * scale + tmpY,
            15.999917d * scale + tmpX,
            37.328392d * scale + tmpY,
            16.0d * scale + tmpX,
            36.5d * scale + tmpY);
        // Bottom edge of the bridge between the grips at y 29; it is paired with the top edge at y
        // 20 further on.
        gamepad.lineTo(16.0d * scale + tmpX, 29.0d * scale + tmpY);
        gamepad.lineTo(32.0d * scale + tmpX, 29.0d * scale + tmpY);
        gamepad.lineTo(32.0d * scale + tmpX, 36.5d * scale + tmpY);
        gamepad.curveTo(
            32.000084d * scale + tmpX,
            37.328392d * scale + tmpY,
            32.671608d * scale + tmpX,
            37.999916d * scale + tmpY,
            33.5d * scale + tmpX,
            38.0d * scale + tmpY);
        gamepad.lineTo(39.5d * scale + tmpX, 38.0d * scale + tmpY);
        gamepad.curveTo(
            40.328392d * scale + tmpX,
            37.999916d * scale + tmpY,
            40.999916d * scale + tmpX,
            37.328392d * scale + tmpY,
            41.0d * scale + tmpX,
            36.5d * scale + tmpY);
        gamepad.lineTo(41.0d * scale + tmpX, 34.0d * scale + tmpY);
        gamepad.lineTo(45.5d * scale + tmpX, 34.0d * scale + tmpY);
        gamepad.curveTo(
            46.328392d * scale + tmpX,
            33.999916d * scale + tmpY,
            46.999916d * scale + tmpX,
            33.328392d * scale + tmpY,
            47.0d * scale + tmpX,
            32.5d * scale + tmpY);
        gamepad.lineTo(47.0d * scale + tmpX, 16.5d * scale + tmpY);
        gamepad.curveTo(
            46.999916d * scale + tmpX,
            15.671607d * scale + tmpY,
            46.328392d * scale + tmpX,
            15.000083d * scale + tmpY,
            45.5d * scale + tmpX,
            15.0d * scale + tmpY);
        gamepad.lineTo(41.0d * scale + tmpX, 15.0d * scale + tmpY);
        gamepad.lineTo(41.0d * scale + tmpX, 12.5d * scale + tmpY);
        gamepad.curveTo(
            40.999916d * scale + tmpX,
            11.671607d * scale + tmpY,
            40.328392d * scale + tmpX,
            11.000083d * scale + tmpY,
            39.5d * scale + tmpX,
            11.0d * scale + tmpY);
        gamepad.lineTo(33.5d * scale + tmpX, 11.0d * scale + tmpY);
        gamepad.curveTo(
            32.671608d * scale + tmpX,
            11.000083d * scale + tmpY,
            32.000084d * scale + tmpX,
            11.671607d * scale + tmpY,
            32.0d * scale + tmpX,
            12.5d * scale + tmpY);
        // Top edge of the bridge, which makes the middle section 9 units tall (20 to 29).
        gamepad.lineTo(32.0d * scale + tmpX, 20.0d * scale + tmpY);
        gamepad.lineTo(16.0d * scale + tmpX, 20.0d * scale + tmpY);
        gamepad.lineTo(16.0d * scale + tmpX, 12.5d * scale + tmpY);
        gamepad.curveTo(
            15.999917d * scale + tmpX,
            11.671607d * scale + tmpY,
            15.328393d * scale + tmpX,
            11.000083d * scale + tmpY,
            14.5d * scale + tmpX,
            11.0d * scale + tmpY);
        gamepad.lineTo(8.5d * scale + tmpX, 11.0d * scale + tmpY);
        gamepad.closePath();
        // First slot, x 10 to 13 and y 14 to 35, traced with its left edge going up, opposite to
        // the outer outline, so its winding cancels to zero and it stays unfilled.
        gamepad.moveTo(10.0d * scale + tmpX, 14.0d * scale + tmpY);
        gamepad.lineTo(13.0d * scale + tmpX, 14.0d * scale + tmpY);
        gamepad.lineTo(13.0d * scale + tmpX, 21.5d * scale + tmpY);
        gamepad.lineTo(13.0d * scale + tmpX, 27.5d * scale + tmpY);
        gamepad.lineTo(13.0d * scale + tmpX, 35.0d * scale + tmpY);
        gamepad.lineTo(10.0d * scale + tmpX, 35.0d * scale + tmpY);
        gamepad.lineTo(10.0d * scale + tmpX, 32.5d * scale + tmpY);
        gamepad.lineTo(10.0d * scale + tmpX, 16.5d * scale + tmpY);
        gamepad.lineTo(10.0d * scale + tmpX, 14.0d * scale + tmpY);
        gamepad.closePath();
        // Mirror of the first slot across x = 24 (48 - 13 = 35, 48 - 10 = 38); the same traversal
        // direction makes it a hole too.
        gamepad.moveTo(35.0d * scale + tmpX, 14.0d * scale + tmpY);
        gamepad.lineTo(38.0d * scale + tmpX, 14.0d * scale + tmpY);
        gamepad.lineTo(38.0d * scale + tmpX, 16.5d * scale + tmpY);
        gamepad.lineTo(38.0d * scale + tmpX, 32.5d * scale + tmpY);
        gamepad.lineTo(38.0d * scale + tmpX, 35.0d * scale + tmpY);
        gamepad.lineTo(35.0d * scale + tmpX, 35.0d * scale + tmpY);
        gamepad.lineTo(35.0d * scale + tmpX, 27.5d * scale + tmpY);
        gamepad.lineTo(35.0d * scale + tmpX, 21.5d * scale + tmpY);
        gamepad.lineTo(35.0d * scale + tmpX, 14.0d * scale + tmpY);
        gamepad.closePath();
        // Slot inside the left flange, x 4 to 7 and y 18 to 31, wound against the outline so it is
        // cut out.
        gamepad.moveTo(4.0d * scale + tmpX, 18.0d * scale + tmpY);
        gamepad.lineTo(7.0d * scale + tmpX, 18.0d * scale + tmpY);
        gamepad.lineTo(7.0d * scale + tmpX, 31.0d * scale + tmpY);
        gamepad.lineTo(4.0d * scale + tmpX, 31.0d * scale + tmpY);
        gamepad.lineTo(4.0d * scale + tmpX, 18.0d * scale + tmpY);
        gamepad.closePath();
        // Mirror of the left flange slot across x = 24, also a hole.
        gamepad.moveTo(41.0d * scale + tmpX, 18.0d * scale + tmpY);
        gamepad.lineTo(44.0d * scale + tmpX, 18.0d * scale + tmpY);
        gamepad.lineTo(44.0d * scale + tmpX, 31.0d * scale + tmpY);
        gamepad.lineTo(41.0d * scale + tmpX, 31.0d * scale + tmpY);
        gamepad.lineTo(41.0d * scale + tmpX, 18.0d * scale + tmpY);
        gamepad.closePath();
        // Horizontal slot in the bridge, y 23 to 26, centered on the bridge's 24.5 midline and
        // spanning its full 16 to 32 width.
        gamepad.moveTo(16.0d * scale + tmpX, 23.0d * scale + tmpY);
        gamepad.lineTo(32.0d * scale + tmpX, 23.0d * scale + tmpY);
        gamepad.lineTo(32.0d * scale + tmpX, 26.0d * scale + tmpY);
        gamepad.lineTo(16.0d * scale + tmpX, 26.0d * scale + tmpY);
        gamepad.lineTo(16.0d * scale + tmpX, 23.0d * scale + tmpY);
        gamepad.closePath();
        // The fill paint is whatever ThemeColors2.adaptColor returns for the base color 0x212121.
        g2d.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        // One fill covers the outline and all five holes together; nothing is stroked, so the
        // edges come only from the filled area.
        g2d.fill(gamepad);
    }
}
