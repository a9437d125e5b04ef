/*
 * Draws a fixed vector figure in light gray as a Swing icon. The figure is made of four filled
 * paths, built from lines and cubic curves in a design space of roughly 14 by 15 units. It is
 * scaled by the smaller of width/12 and height/14 and shifted by the constructor's offsets. The
 * reported width follows the size argument, but the height is always 14. So the scale can shrink
 * with a small size but never rises above 1. The no-argument constructor gives size 12 and no
 * offset, which paints at scale 1.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class PaintedIcon implements Icon {

    /**
     * Reported icon width, which is also the horizontal input to the scale factor in paintIcon.
     */
    private int iw;
    /**
     * Reported icon height. Every constructor sets it to 14, so iw/12 is the only ratio that can
     * pull the scale below 1.
     */
    private int ih;
    /**
     * Offsets added to the x and y that paintIcon receives before any point is placed. They move
     * the figure without changing the reported size.
     */
    private int tX;
    private int tY;

    public PaintedIcon() {
        this(12, 0, 0);
    }

    /**
     * The size sets only the width; the height is fixed at 14 whatever is passed.
     */
    public PaintedIcon(final int size, final int translateX, final int translateY) {
        iw = size;
        ih = 14;
        tX = translateX;
        tY = translateY;
    }

    @Override
    public final int getIconHeight() {
        return ih;
    }

    @Override
    public final int getIconWidth() {
        return iw;
    }

    @Override
    public final void paintIcon(final Component c, final Graphics g, final int x, final int y) {
        // Both dimensions are compared with the 12 by 14 design grid, and the smaller ratio wins
        // so the figure keeps its proportions. With iw 24 and ih 14 this gives min(2.0, 1.0) =
        // 1.0; with iw 6 it gives min(0.5, 1.0) = 0.5.
        final double scale = Math.min(iw / 12.0d, ih / 14.0d);
        // The cast throws ClassCastException for any Graphics that is not a Graphics2D. The hints
        // that follow smooth the curved edges of the shapes.
        final Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // Every coordinate below is ax or ay plus a design-space value times scale. This applies
        // the offset and the scaling uniformly to all four shapes.
        final int ax = x + tX;
        final int ay = y + tY;
        GeneralPath shape;

        // First shape: a band one unit high from x 9 to 12 along y 2 to 3, which bends through a
        // rounded corner down to y 5.
        shape = new GeneralPath();
        shape.moveTo(ax + 9d * scale, ay + 2d * scale);
        shape.lineTo(ax + 10.5d * scale, ay + 2d * scale);
        shape.curveTo(ax + 10.8978d * scale, ay + 2d * scale, ax + 11.2794d * scale, ay + 2.15804d * scale, ax + 11.5607d * scale, ay + 2.43934d * scale);
        shape.curveTo(ax + 11.842001d * scale, ay + 2.7206402d * scale, ax + 12d * scale, ay + 3.10217d * scale, ax + 12d * scale, ay + 3.5d * scale);
        shape.lineTo(ax + 12d * scale, ay + 5d * scale);
        shape.lineTo(ax + 11d * scale, ay + 5d * scale);
        shape.lineTo(ax + 11d * scale, ay + 3.5d * scale);
        shape.curveTo(ax + 11d * scale, ay + 3.36739d * scale, ax + 10.9473d * scale, ay + 3.24022d * scale, ax + 10.8536d * scale, ay + 3.14645d * scale);
        shape.curveTo(ax + 10.7598d * scale, ay + 3.05268d * scale, ax + 10.6326d * scale, ay + 3d * scale, ax + 10.5d * scale, ay + 3d * scale);
        shape.lineTo(ax + 9d * scale, ay + 3d * scale);
        shape.closePath();
        // The paint is set only here. The three later fills are also light gray because nothing
        // changes it in between.
        g2.setPaint(Color.LIGHT_GRAY);
        g2.fill(shape);

        // Second shape: a one-unit-wide bar at x 2 to 3 running from y 2 to 15. It has rounded
        // corners and short arms reaching x 5 at the top and about 6.1 at the bottom.
        shape = new GeneralPath();
        shape.moveTo(ax + 3.5d * scale, ay + 3d * scale);
        shape.curveTo(ax + 3.36739d * scale, ay + 3d * scale, ax + 3.24021d * scale, ay + 3.05268d * scale, ax + 3.14645d * scale, ay + 3.14645d * scale);
        shape.curveTo(ax + 3.05268d * scale, ay + 3.24021d * scale, ax + 3d * scale, ay + 3.3673902d * scale, ax + 3d * scale, ay + 3.5d * scale);
        shape.lineTo(ax + 3d * scale, ay + 13.5d * scale);
        shape.curveTo(ax + 3d * scale, ay + 13.6326d * scale, ax + 3.05268d * scale, ay + 13.7598d * scale, ax + 3.14645d * scale, ay + 13.8536d * scale);
        shape.curveTo(ax + 3.24021d * scale, ay + 13.9473d * scale, ax + 3.3673902d * scale, ay + 14d * scale, ax + 3.5d * scale, ay + 14d * scale);
        shape.lineTo(ax + 6.1115d * scale, ay + 14d * scale);
        shape.lineTo(ax + 6.1115d * scale, ay + 15d * scale);
        shape.lineTo(ax + 3.4999998d * scale, ay + 15d * scale);
        shape.curveTo(ax + 3.1021698d * scale, ay + 15d * scale, ax + 2.7206397d * scale, ay + 14.842d * scale, ax + 2.4393396d * scale, ay + 14.5607d * scale);
        shape.curveTo(ax + 2.1580396d * scale, ay + 14.279401d * scale, ax + 1.9999996d * scale, ay + 13.8978d * scale, ax + 1.9999996d * scale, ay + 13.5d * scale);
        shape.lineTo(ax + 1.9999996d * scale, ay + 3.5d * scale);
        shape.curveTo(ax + 1.9999996d * scale, ay + 3.10218d * scale, ax + 2.1580396d * scale, ay + 2.72064d * scale, ax + 2.4393396d * scale, ay + 2.43934d * scale);
        shape.curveTo(ax + 2.7206397d * scale, ay + 2.1580403d * scale, ax + 3.1021795d * scale, ay + 2d * scale, ax + 3.4999995d * scale, ay + 2d * scale);
        shape.lineTo(ax + 4.9999995d * scale, ay + 2d * scale);
        shape.lineTo(ax + 4.9999995d * scale, ay + 3d * scale);
        shape.closePath();
        g2.fill(shape);

        // Third shape is a ring made of two subpaths. This inner rounded rectangle spans x 5 to 9,
        // y 2 to 3, and the outer one begun at the next moveTo spans x 4 to 10, y 1 to 4. They
        // wind in opposite directions, so under GeneralPath's default non-zero winding rule the
        // inner area stays unfilled.
        shape = new GeneralPath();
        shape.moveTo(ax + 5.5d * scale, ay + 2d * scale);
        shape.curveTo(ax + 5.22386d * scale, ay + 2d * scale, ax + 5d * scale, ay + 2.22386d * scale, ax + 5d * scale, ay + 2.5d * scale);
        shape.curveTo(ax + 5d * scale, ay + 2.77614d * scale, ax + 5.22386d * scale, ay + 3d * scale, ax + 5.5d * scale, ay + 3d * scale);
        shape.lineTo(ax + 8.5d * scale, ay + 3d * scale);
        shape.curveTo(ax + 8.77614d * scale, ay + 3d * scale, ax + 9d * scale, ay + 2.77614d * scale, ax + 9d * scale, ay + 2.5d * scale);
        shape.curveTo(ax + 9d * scale, ay + 2.22386d * scale, ax + 8.77614d * scale, ay + 2d * scale, ax + 8.5d * scale, ay + 2d * scale);
        shape.closePath();
        shape.moveTo(ax + 4d * scale, ay + 2.5d * scale);
        shape.curveTo(ax + 4d * scale, ay + 1.6715701d * scale, ax + 4.67157d * scale, ay + scale, ax + 5.5d * scale, ay + scale);
        shape.lineTo(ax + 8.5d * scale, ay + scale);
        shape.curveTo(ax + 9.32843d * scale, ay + scale, ax + 10d * scale, ay + 1.6715701d * scale, ax + 10d * scale, ay + 2.5d * scale);
        shape.curveTo(ax + 10d * scale, ay + 3.32843d * scale, ax + 9.32843d * scale, ay + 4d * scale, ax + 8.5d * scale, ay + 4d * scale);
        shape.lineTo(ax + 5.5d * scale, ay + 4d * scale);
        shape.curveTo(ax + 4.67157d * scale, ay + 4d * scale, ax + 4d * scale, ay + 3.32843d * scale, ax + 4d * scale, ay + 2.5d * scale);
        shape.closePath();
        g2.fill(shape);

        // Fourth shape uses the same opposite-winding pair to make a ring. The inner rectangle
        // spans x 8 to 13, y 7 to 14, and the outer spans x 7 to 14, y 6 to 15, leaving a one-unit
        // outline with rounded corners.
        shape = new GeneralPath();
        shape.moveTo(ax + 8.5d * scale, ay + 7d * scale);
        shape.curveTo(ax + 8.22386d * scale, ay + 7d * scale, ax + 8d * scale, ay + 7.22386d * scale, ax + 8d * scale, ay + 7.5d * scale);
        shape.lineTo(ax + 8d * scale, ay + 13.5d * scale);
        shape.curveTo(ax + 8d * scale, ay + 13.7761d * scale, ax + 8.22386d * scale, ay + 14d * scale, ax + 8.5d * scale, ay + 14d * scale);
        shape.lineTo(ax + 12.5d * scale, ay + 14d * scale);
        shape.curveTo(ax + 12.7761d * scale, ay + 14d * scale, ax + 13d * scale, ay + 13.7761d * scale, ax + 13d * scale, ay + 13.5d * scale);
        shape.lineTo(ax + 13d * scale, ay + 7.5d * scale);
        shape.curveTo(ax + 13d * scale, ay + 7.22386d * scale, ax + 12.7761d * scale, ay + 7d * scale, ax + 12.5d * scale, ay + 7d * scale);
        shape.closePath();
        shape.moveTo(ax + 7d * scale, ay + 7.5d * scale);
        shape.curveTo(ax + 7d * scale, ay + 6.67157d * scale, ax + 7.67157d * scale, ay + 6d * scale, ax + 8.5d * scale, ay + 6d * scale);
        shape.lineTo(ax + 12.5d * scale, ay + 6d * scale);
        shape.curveTo(ax + 13.3284d * scale, ay + 6d * scale, ax + 14d * scale, ay + 6.67157d * scale, ax + 14d * scale, ay + 7.5d * scale);
        shape.lineTo(ax + 14d * scale, ay + 13.5d * scale);
        shape.curveTo(ax + 14d * scale, ay + 14.3284d * scale, ax + 13.3284d * scale, ay + 15d * scale, ax + 12.5d * scale, ay + 15d * scale);
        shape.lineTo(ax + 8.5d * scale, ay + 15d * scale);
        shape.curveTo(ax + 7.67157d * scale, ay + 15d * scale, ax + 7d * scale, ay + 14.3284d * scale, ax + 7d * scale, ay + 13.5d * scale);
        shape.closePath();
        g2.fill(shape);
    }

}
