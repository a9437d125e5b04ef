/*
 * Paints a fixed vector glyph as a Swing Icon: a ring with a dot and a hooked stroke inside it,
 * all filled in one themed color. The constructor fixes the reported size and a drawing offset.
 * paintIcon scales the design coordinates by one factor derived from that size, shifts them to the
 * given position plus the offset, and fills the path.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class TargetIcon implements Icon {

    private int width;
    private int height;

    private int offsetX;
    private int offsetY;

    public TargetIcon() {
        // The default 12 by 12 matches the 12-unit divisor in paintIcon, so the scale factor is 1.
        this(12, 12, 0, 0);
    }

    /**
     * Width and height are what the icon reports to layout. The offsets only move the drawing, not
     * the reported bounds. No checks are made, so a zero size gives a zero scale.
     */
    public TargetIcon(final int width, final int height, final int offsetX, final int offsetY) {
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
    public final void paintIcon(final Component comp, final Graphics gfx, final int xPos, final int yPos) {
        // Each axis compares the requested size to the 12-unit design, and the smaller factor is
        // used for both axes to keep proportions. For example, width 24 and height 18 give factors
        // 2.0 and 1.5, so every coordinate is scaled by 1.5.
        final var factorX = width / 12d;
        final var factorY = height / 12d;
        final var max = Math.min(factorX, factorY);

        // The cast throws ClassCastException for a non-2D Graphics. The hints are set on the
        // caller's object, so they stay in effect after the call.
        var g2 = (Graphics2D) gfx;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        var x = xPos + offsetX;
        var y = yPos + offsetY;

        var path = new GeneralPath();
        // The outer circle has center (8,8) and radius 6 and is drawn as four cubic arcs. 11.3137
        // and 4.68629 are 8 ± 6×0.55228, the usual quarter-circle control offset.
        path.moveTo(x + 8 * max, y + 2 * max);
        path.curveTo(x + 11.3137 * max, y + 2 * max, x + 14 * max, y + 4.68629 * max, x + 14 * max, y + 8 * max);
        path.curveTo(x + 14 * max, y + 11.3137 * max, x + 11.3137 * max, y + 14 * max, x + 8 * max, y + 14 * max);
        path.curveTo(x + 4.68629 * max, y + 14 * max, x + 2 * max, y + 11.3137 * max, x + 2 * max, y + 8 * max);
        path.curveTo(x + 2 * max, y + 4.68629 * max, x + 4.68629 * max, y + 2 * max, x + 8 * max, y + 2 * max);
        path.closePath();
        // The radius-5 inner circle runs opposite to the outer one. Under GeneralPath's default
        // non-zero winding rule, only the 1-unit ring between them is filled.
        path.moveTo(x + 8 * max, y + 3 * max);
        path.curveTo(x + 5.2385798 * max, y + 3 * max, x + 3 * max, y + 5.2385798 * max, x + 3 * max, y + 8 * max);
        path.curveTo(x + 3 * max, y + 10.7614 * max, x + 5.2385798 * max, y + 13 * max, x + 8 * max, y + 13 * max);
        path.curveTo(x + 10.7614 * max, y + 13 * max, x + 13 * max, y + 10.7614 * max, x + 13 * max, y + 8 * max);
        path.curveTo(x + 13 * max, y + 5.2385798 * max, x + 10.7614 * max, y + 3 * max, x + 8 * max, y + 3 * max);
        path.closePath();
        // A dot of radius 0.75 centered at (8, 11.25) sits inside the ring's empty interior.
        path.moveTo(x + 8 * max, y + 10.5 * max);
        path.curveTo(x + 8.41421 * max, y + 10.5 * max, x + 8.75 * max, y + 10.8358 * max, x + 8.75 * max, y + 11.25 * max);
        path.curveTo(x + 8.75 * max, y + 11.6642 * max, x + 8.41421 * max, y + 12 * max, x + 8 * max, y + 12 * max);
        path.curveTo(x + 7.5857897 * max, y + 12 * max, x + 7.25 * max, y + 11.6642 * max, x + 7.25 * max, y + 11.25 * max);
        path.curveTo(x + 7.25 * max, y + 10.8358 * max, x + 7.58579 * max, y + 10.5 * max, x + 8 * max, y + 10.5 * max);
        path.closePath();
        // The hooked stroke from y 4.5 to y 10 is outlined as its own closed contour, so the
        // single fill draws it.
        path.moveTo(x + 8 * max, y + 4.5 * max);
        path.curveTo(x + 9.10457 * max, y + 4.5 * max, x + 10 * max, y + 5.39543 * max, x + 10 * max, y + 6.5 * max);
        path.curveTo(x + 10 * max, y + 7.23053 * max, x + 9.78822 * max, y + 7.63969 * max, x + 9.24605 * max, y + 8.20791 * max);
        path.lineTo(x + 8.98196 * max, y + 8.477449 * max);
        path.curveTo(x + 8.60451 * max, y + 8.871019 * max, x + 8.5 * max, y + 9.083099 * max, x + 8.5 * max, y + 9.499999 * max);
        path.curveTo(x + 8.5 * max, y + 9.776139 * max, x + 8.27614 * max, y + 9.999999 * max, x + 8 * max, y + 9.999999 * max);
        path.curveTo(x + 7.72386 * max, y + 9.999999 * max, x + 7.5 * max, y + 9.776139 * max, x + 7.5 * max, y + 9.499999 * max);
        path.curveTo(x + 7.5 * max, y + 8.769469 * max, x + 7.71178 * max, y + 8.360309 * max, x + 8.25395 * max, y + 7.792089 * max);
        path.lineTo(x + 8.51804 * max, y + 7.522549 * max);
        path.curveTo(x + 8.89549 * max, y + 7.128979 * max, x + 9 * max, y + 6.916899 * max, x + 9 * max, y + 6.499999 * max);
        path.curveTo(x + 9 * max, y + 5.947719 * max, x + 8.55228 * max, y + 5.499999 * max, x + 8 * max, y + 5.499999 * max);
        path.curveTo(x + 7.4477196 * max, y + 5.499999 * max, x + 7 * max, y + 5.947719 * max, x + 7 * max, y + 6.499999 * max);
        path.curveTo(x + 7 * max, y + 6.7761393 * max, x + 6.77614 * max, y + 6.999999 * max, x + 6.5 * max, y + 6.999999 * max);
        path.curveTo(x + 6.22386 * max, y + 6.999999 * max, x + 6 * max, y + 6.7761393 * max, x + 6 * max, y + 6.499999 * max);
        path.curveTo(x + 6 * max, y + 5.395429 * max, x + 6.89543 * max, y + 4.499999 * max, x + 8 * max, y + 4.499999 * max);
        path.closePath();

        // One base color, passed through ThemeColors2.adaptColor, paints every contour.
        g2.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g2.fill(path);
    }

}
