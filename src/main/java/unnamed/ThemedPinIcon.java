/*
 * Paints a fixed vector outline as a Swing Icon: two rounded lobes meeting in a point at the
 * bottom, drawn as a band filled in one themed color. The constructor fixes the reported size and
 * an offset. paintIcon scales the design coordinates uniformly to fit that size, shifts them to
 * the paint position plus the offset, and fills the path.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class ThemedPinIcon implements Icon {

    private int width;
    private int height;

    private int offsetX;
    private int offsetY;

    public ThemedPinIcon() {
        // The default 13 by 11 matches the divisors in paintIcon, giving a scale factor of 1.
        this(13, 11, 0, 0);
    }

    public ThemedPinIcon(final int width, final int height, final int offsetX, final int offsetY) {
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
        // Width is compared to a 13-unit design width and height to 11 units. The smaller factor
        // scales both axes so the outline keeps its shape. For example, 26 by 11 gives 2.0 and
        // 1.0, so the scale is 1.0.
        final var factorX = width / 13d;
        final var factorY = height / 11d;
        final var max = Math.min(factorX, factorY);

        // The hints are set directly on the caller's Graphics and are not restored afterwards.
        var g2 = (Graphics2D) gfx;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        var x = xPos + offsetX;
        var y = yPos + offsetY;

        var path = new GeneralPath();
        // The outer contour runs over the top lobes, down to the point near (8, 13.2) and back up
        // the right side.
        path.moveTo(x + 7.541188 * max, y + 3.9474645 * max);
        path.curveTo(x + 6.269495 * max, y + 2.6757717 * max, x + 4.212138 * max, y + 2.669592 * max, x + 2.9459448 * max, y + 3.9357853 * max);
        path.curveTo(x + 1.6797515 * max, y + 5.2019787 * max, x + 1.6859313 * max, y + 7.259336 * max, x + 2.957624 * max, y + 8.531029 * max);
        path.lineTo(x + 7.6651177 * max, y + 13.238523 * max);
        path.curveTo(x + 7.8603797 * max, y + 13.4337845 * max, x + 8.176962 * max, y + 13.4337845 * max, x + 8.372225 * max, y + 13.238523 * max);
        path.lineTo(x + 13.05526 * max, y + 8.55825 * max);
        path.curveTo(x + 14.318508 * max, y + 7.2879415 * max, x + 14.314514 * max, y + 5.2363486 * max, x + 13.042598 * max, y + 3.9644322 * max);
        path.curveTo(x + 11.768626 * max, y + 2.6904607 * max, x + 9.710305 * max, y + 2.68428 * max, x + 8.441849 * max, y + 3.9527366 * max);
        path.lineTo(x + 7.994585 * max, y + 4.4008613 * max);
        path.closePath();
        // The inner contour is traced opposite to the outer one. With the default non-zero
        // winding, its interior stays unfilled, and only the band between the two contours is
        // painted.
        path.moveTo(x + 12.346185 * max, y + 7.8531165 * max);
        path.lineTo(x + 8.018671 * max, y + 12.177862 * max);
        path.lineTo(x + 3.6647305 * max, y + 7.8239217 * max);
        path.curveTo(x + 2.7826145 * max, y + 6.941806 * max, x + 2.7783365 * max, y + 5.5176067 * max, x + 3.6530514 * max, y + 4.642892 * max);
        path.curveTo(x + 4.527766 * max, y + 3.768177 * max, x + 5.951965 * max, y + 3.772455 * max, x + 6.8340807 * max, y + 4.654571 * max);
        path.lineTo(x + 7.6434364 * max, y + 5.4639263 * max);
        path.curveTo(x + 7.8420334 * max, y + 5.6625233 * max, x + 8.165203 * max, y + 5.6586304 * max, x + 8.358957 * max, y + 5.4553065 * max);
        path.lineTo(x + 9.148954 * max, y + 4.6598425 * max);
        path.curveTo(x + 10.025933 * max, y + 3.7828639 * max, x + 11.451096 * max, y + 3.7871435 * max, x + 12.33549 * max, y + 4.6715384 * max);
        path.curveTo(x + 13.217827 * max, y + 5.5538745 * max, x + 13.220591 * max, y + 6.9738226 * max, x + 12.346184 * max, y + 7.853116 * max);
        path.closePath();

        // No stroke is drawn, so the outline's thickness comes entirely from the gap between the
        // two contours.
        g2.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g2.fill(path);
    }
}
