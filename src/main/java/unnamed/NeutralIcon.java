/*
 * Draws a neutral face as a single filled vector path made of a ring, two round eyes and a
 * straight mouth bar. Each point is given in fixed design units, with the face spanning 2 to 48 on
 * both axes. paintIcon multiplies every point by one scale factor and then shifts it by the paint
 * origin plus an offset. getIconWidth and getIconHeight return the stored size for layout, but the
 * glyph itself is drawn at a uniform scale and is not centered within that size.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class NeutralIcon implements Icon {
    private int width;
    private int height;
    /**
     * Added to the x passed to paintIcon. The constructor sets it to 0, and nothing shown changes
     * it.
     */
    private int offsetX;

    /**
     * The default 46 by 46 size gives a scale of min(46/49, 46/46), about 0.94, because the width
     * divisor is 49.
     */
    public NeutralIcon() {
        this(46, 46);
    }

    public NeutralIcon(int width, int height) {
        this.width = width;
        this.height = height;
        this.offsetX = 0;
        this.offsetY = 0;
    }

    /**
     * Vertical partner of offsetX. It is declared after the constructors but set to 0 there.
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
        // Width is divided by 49 and height by 46, and the smaller ratio is kept so the glyph
        // keeps its proportions. For example, a 98x46 icon gives scaleX 2.0 and scaleY 1.0, so
        // scale is 1.0 and the right part of the width stays empty. A zero width or height gives
        // scale 0, which collapses every point onto the origin.
        double scaleY = height / 46.0;
        double scaleX = width / 49.0;
        double scale = Math.min(scaleX, scaleY);
        Graphics2D g;
        // This cast throws ClassCastException if the supplied Graphics is not a Graphics2D.
        g = (Graphics2D) graphics;
        // The hints are set on the caller's Graphics object and are not restored, so they stay in
        // effect for later drawing through it.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        // Each coordinate below is scale times the design value plus this origin. For example,
        // design x 25 with scale 0.94 and x 10 lands at about 33.5.
        int startX = x + offsetX;
        int startY = y + offsetY;
        // All sub-shapes go into one path that is filled once under GeneralPath's default non-zero
        // winding rule, so the direction of each contour decides what becomes a hole.
        GeneralPath path = new GeneralPath();
        // Outer circle of radius 23 centered at (25, 25), traced from the top through the left,
        // bottom and right.
        path.moveTo(scale * 25 + startX, scale * 2 + startY);

        path.curveTo(scale * 12.311335 + startX, scale * 2 + startY, scale * 2 + startX, scale * 12.311335 + startY, scale * 2 + startX, scale * 25 + startY);

        path.curveTo(scale * 2 + startX, scale * 37.688663 + startY, scale * 12.311335 + startX, scale * 48 + startY, scale * 25 + startX, scale * 48 + startY);

        path.curveTo(scale * 37.688663 + startX, scale * 48 + startY, scale * 48 + startX, scale * 37.688663 + startY, scale * 48 + startX, scale * 25 + startY);

        path.curveTo(scale * 48 + startX, scale * 12.366169 + startY, scale * 37.77338 + startX, scale * 2.104213 + startY, scale * 25.160156 + startX, scale * 2.015625 + startY);

        // Short last curve that joins the end of the previous arc, near (25.16, 2.02), back to the
        // starting point before the contour closes.
        path.curveTo(scale * 25.107277 + startX, scale * 2.0061233 + startY, scale * 25.053719 + startX, scale * 2.0008981 + startY, scale * 25 + startX, scale * 2 + startY);
        path.closePath();

        // Inner circle of radius 21, traced the other way (top, right, bottom, left). Its opposite
        // winding cancels the outer circle inside it, leaving a ring 2 units wide.
        path.moveTo(scale * 25 + startX, scale * 4 + startY);

        path.curveTo(scale * 36.607334 + startX, scale * 4 + startY, scale * 46 + startX, scale * 13.392665 + startY, scale * 46 + startX, scale * 25 + startY);

        path.curveTo(scale * 46 + startX, scale * 36.607334 + startY, scale * 36.607334 + startX, scale * 46 + startY, scale * 25 + startX, scale * 46 + startY);

        path.curveTo(scale * 13.392665 + startX, scale * 46 + startY, scale * 4 + startX, scale * 36.607334 + startY, scale * 4 + startX, scale * 25 + startY);

        path.curveTo(scale * 4 + startX, scale * 13.392665 + startY, scale * 13.392665 + startX, scale * 4 + startY, scale * 25 + startX, scale * 4 + startY);
        path.closePath();

        // Left eye is a disc of radius 3 centered at (17, 21), made from four quarter-arc curves.
        // It lies inside the ring's hole, where the winding count is otherwise zero, so it is
        // filled.
        path.moveTo(scale * 17 + startX, scale * 18 + startY);

        path.curveTo(scale * 15.343145 + startX, scale * 18 + startY, scale * 14 + startX, scale * 19.343145 + startY, scale * 14 + startX, scale * 21 + startY);

        path.curveTo(scale * 14 + startX, scale * 22.656855 + startY, scale * 15.343145 + startX, scale * 24 + startY, scale * 17 + startX, scale * 24 + startY);

        path.curveTo(scale * 18.656855 + startX, scale * 24 + startY, scale * 20 + startX, scale * 22.656855 + startY, scale * 20 + startX, scale * 21 + startY);

        path.curveTo(scale * 20 + startX, scale * 19.343145 + startY, scale * 18.656855 + startX, scale * 18 + startY, scale * 17 + startX, scale * 18 + startY);
        path.closePath();

        // Right eye is the left eye mirrored about x = 25, centered at (33, 21).
        path.moveTo(scale * 33 + startX, scale * 18 + startY);

        path.curveTo(scale * 31.343145 + startX, scale * 18 + startY, scale * 30 + startX, scale * 19.343145 + startY, scale * 30 + startX, scale * 21 + startY);

        path.curveTo(scale * 30 + startX, scale * 22.656855 + startY, scale * 31.343145 + startX, scale * 24 + startY, scale * 33 + startX, scale * 24 + startY);

        path.curveTo(scale * 34.656853 + startX, scale * 24 + startY, scale * 36 + startX, scale * 22.656855 + startY, scale * 36 + startX, scale * 21 + startY);

        path.curveTo(scale * 36 + startX, scale * 19.343145 + startY, scale * 34.656853 + startX, scale * 18 + startY, scale * 33 + startX, scale * 18 + startY);
        path.closePath();

        // Mouth is a bar from x 15 to x 35 between y 31 and y 33. Each end is rounded by three
        // short curves into a cap of radius about 1 around y 32.
        path.moveTo(scale * 15 + startX, scale * 31 + startY);

        path.curveTo(scale * 14.639364 + startX, scale * 30.9949 + startY, scale * 14.303918 + startX, scale * 31.184374 + startY, scale * 14.122111 + startX, scale * 31.495872 + startY);
        path.curveTo(scale * 13.940305 + startX, scale * 31.807371 + startY, scale * 13.940305 + startX, scale * 32.19263 + startY, scale * 14.122111 + startX, scale * 32.504128 + startY);
        path.curveTo(scale * 14.303918 + startX, scale * 32.815624 + startY, scale * 14.639364 + startX, scale * 33.0051 + startY, scale * 15 + startX, scale * 33 + startY);

        path.lineTo(scale * 35 + startX, scale * 33 + startY);

        path.curveTo(scale * 35.360638 + startX, scale * 33.0051 + startY, scale * 35.696083 + startX, scale * 32.815624 + startY, scale * 35.877888 + startX, scale * 32.504128 + startY);
        path.curveTo(scale * 36.059696 + startX, scale * 32.19263 + startY, scale * 36.059696 + startX, scale * 31.807371 + startY, scale * 35.877888 + startX, scale * 31.495872 + startY);
        path.curveTo(scale * 35.696083 + startX, scale * 31.184374 + startY, scale * 35.360638 + startX, scale * 30.9949 + startY, scale * 35 + startX, scale * 31 + startY);

        path.lineTo(scale * 15 + startX, scale * 31 + startY);
        path.closePath();

        // The fixed color is passed through ThemeColors2.adaptColor on every paint, and the whole
        // path is then filled in one call.
        g.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g.fill(path);
    }
}
