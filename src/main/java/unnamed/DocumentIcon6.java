/*
 * Paints an outline with three tabs along its top edge and a cut lower-right corner, plus three
 * short horizontal bars inside it, as a Swing icon. Each shape is a GeneralPath built from fixed
 * design coordinates times one scale factor. The scale is recomputed on every paint from the size
 * given to the constructor. The bars are filled first and the outline last, all in one light gray
 * that is set once before the first fill.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class DocumentIcon6 implements Icon {

    /**
     * Reported size. Both values feed the scale factor, which takes the larger of width/15 and
     * height/16.
     */
    private int width;
    private int height;

    /**
     * Both are assigned 0 in the constructor, so paintIcon draws at the x and y it receives.
     */
    private int offsetX;
    private int offsetY;

    /**
     * The defaults are 12 by 16, which gives a scale of max(0.8, 1.0) = 1.0.
     */
    public DocumentIcon6() {
        this(12, 16);
    }

    /**
     * Because the scale uses max, the larger ratio wins. For example, 30 by 16 gives max(2.0, 1.0)
     * = 2.0, so the drawing is sized by the width, and its height grows past 16.
     */
    public DocumentIcon6(final int width, final int height) {
        this.width = width;
        this.height = height;

        this.offsetX = 0;
        this.offsetY = 0;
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
        double unit = Math.max(this.width / 15.0, this.height / 16.0);

        // The cast throws ClassCastException for a non-2D Graphics, and the hints set here remain
        // on the caller's graphics object afterwards.
        Graphics2D graphics2D = (Graphics2D)graphics;
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        x += this.offsetX;
        y += this.offsetY;

        // First bar, from x 7 to 13 and y 7 to 8, with half-unit rounded ends. closePath draws the
        // straight return along y 7.
        GeneralPath path_1 = new GeneralPath();
        path_1.moveTo(x + 7.5 * unit, y + 7.0 * unit);
        path_1.curveTo(x + 7.22386 * unit, y + 7.0 * unit, x + 7.0 * unit, y + 7.22386 * unit, x + 7.0 * unit, y + 7.5 * unit);
        path_1.curveTo(x + 7.0 * unit, y + 7.77614 * unit, x + 7.22386 * unit, y + 8.0 * unit, x + 7.5 * unit, y + 8.0 * unit);
        path_1.lineTo(x + 12.5 * unit, y + 8.0 * unit);
        path_1.curveTo(x + 12.7761 * unit, y + 8.0 * unit, x + 13.0 * unit, y + 7.77614 * unit, x + 13.0 * unit, y + 7.5 * unit);
        path_1.curveTo(x + 13.0 * unit, y + 7.22386 * unit, x + 12.7761 * unit, y + 7.0 * unit, x + 12.5 * unit, y + 7.0 * unit);
        path_1.closePath();
        // This paint is never changed again, so both later bars and the outline are filled in the
        // same gray.
        graphics2D.setPaint(new Color(242, 242, 242));
        graphics2D.fill(path_1);

        // Second bar covers the same x span at y 10 to 11. It starts from its left end's midpoint,
        // which makes no difference because it is filled on its own.
        GeneralPath path_2 = new GeneralPath();
        path_2.moveTo(x + 7.0 * unit, y + 10.5 * unit);
        path_2.curveTo(x + 7.0 * unit, y + 10.2239 * unit, x + 7.22386 * unit, y + 10.0 * unit, x + 7.5 * unit, y + 10.0 * unit);
        path_2.lineTo(x + 12.5 * unit, y + 10.0 * unit);
        path_2.curveTo(x + 12.7761 * unit, y + 10.0 * unit, x + 13.0 * unit, y + 10.2239 * unit, x + 13.0 * unit, y + 10.5 * unit);
        path_2.curveTo(x + 13.0 * unit, y + 10.7761 * unit, x + 12.7761 * unit, y + 11.0 * unit, x + 12.5 * unit, y + 11.0 * unit);
        path_2.lineTo(x + 7.5 * unit, y + 11.0 * unit);
        path_2.curveTo(x + 7.22386 * unit, y + 11.0 * unit, x + 7.0 * unit, y + 10.7761 * unit, x + 7.0 * unit, y + 10.5 * unit);
        path_2.closePath();
        graphics2D.fill(path_2);

        // Third bar is shorter, from x 7 to 10 at y 13 to 14.
        GeneralPath path_3 = new GeneralPath();
        path_3.moveTo(x + 7.5 * unit, y + 13.0 * unit);
        path_3.curveTo(x + 7.22386 * unit, y + 13.0 * unit, x + 7.0 * unit, y + 13.2239 * unit, x + 7.0 * unit, y + 13.5 * unit);
        path_3.curveTo(x + 7.0 * unit, y + 13.7761 * unit, x + 7.22386 * unit, y + 14.0 * unit, x + 7.5 * unit, y + 14.0 * unit);
        path_3.lineTo(x + 9.5 * unit, y + 14.0 * unit);
        path_3.curveTo(x + 9.77614 * unit, y + 14.0 * unit, x + 10.0 * unit, y + 13.7761 * unit, x + 10.0 * unit, y + 13.5 * unit);
        path_3.curveTo(x + 10.0 * unit, y + 13.2239 * unit, x + 9.77614 * unit, y + 13.0 * unit, x + 9.5 * unit, y + 13.0 * unit);
        path_3.closePath();
        graphics2D.fill(path_3);

        // The outer edge spans x 4 to 16 and y 2 to 18, so at scale 1.0 it reaches x+16 and y+18.
        // The top rises to y 2 in three half-unit-wide tabs at x 6 to 7, 9.5 to 10.5 and 13 to 14.
        GeneralPath path = new GeneralPath();
        path.moveTo(x + 6.5 * unit, y + 2.0 * unit);
        path.curveTo(x + 6.22386 * unit, y + 2.0 * unit, x + 6.0 * unit, y + 2.22386 * unit, x + 6.0 * unit, y + 2.5 * unit);
        path.lineTo(x + 6.0 * unit, y + 3.0 * unit);
        path.lineTo(x + 5.5 * unit, y + 3.0 * unit);
        path.curveTo(x + 4.67157 * unit, y + 3.0 * unit, x + 4.0 * unit, y + 3.67157 * unit, x + 4.0 * unit, y + 4.5 * unit);
        path.lineTo(x + 4.0 * unit, y + 16.5 * unit);
        path.curveTo(x + 4.0 * unit, y + 17.3284 * unit, x + 4.67157 * unit, y + 18.0 * unit, x + 5.5 * unit, y + 18.0 * unit);
        path.lineTo(x + 11.5 * unit, y + 18.0 * unit);
        path.curveTo(x + 11.6326 * unit, y + 18.0 * unit, x + 11.7598 * unit, y + 17.9473 * unit, x + 11.8536 * unit, y + 17.8536 * unit);
        path.lineTo(x + 15.8536 * unit, y + 13.8536 * unit);
        path.curveTo(x + 15.9473 * unit, y + 13.7598 * unit, x + 16.0 * unit, y + 13.6326 * unit, x + 16.0 * unit, y + 13.5 * unit);
        path.lineTo(x + 16.0 * unit, y + 4.5 * unit);
        path.curveTo(x + 16.0 * unit, y + 3.67157 * unit, x + 15.3284 * unit, y + 3.0 * unit, x + 14.5 * unit, y + 3.0 * unit);
        path.lineTo(x + 14.0 * unit, y + 3.0 * unit);
        path.lineTo(x + 14.0 * unit, y + 2.5 * unit);
        path.curveTo(x + 14.0 * unit, y + 2.22386 * unit, x + 13.7761 * unit, y + 2.0 * unit, x + 13.5 * unit, y + 2.0 * unit);
        path.curveTo(x + 13.2239 * unit, y + 2.0 * unit, x + 13.0 * unit, y + 2.22386 * unit, x + 13.0 * unit, y + 2.5 * unit);
        path.lineTo(x + 13.0 * unit, y + 3.0 * unit);
        path.lineTo(x + 10.5 * unit, y + 3.0 * unit);
        path.lineTo(x + 10.5 * unit, y + 2.5 * unit);
        path.curveTo(x + 10.5 * unit, y + 2.22386 * unit, x + 10.2761 * unit, y + 2.0 * unit, x + 10.0 * unit, y + 2.0 * unit);
        path.curveTo(x + 9.72386 * unit, y + 2.0 * unit, x + 9.5 * unit, y + 2.22386 * unit, x + 9.5 * unit, y + 2.5 * unit);
        path.lineTo(x + 9.5 * unit, y + 3.0 * unit);
        path.lineTo(x + 7.0 * unit, y + 3.0 * unit);
        path.lineTo(x + 7.0 * unit, y + 2.5 * unit);
        path.curveTo(x + 7.0 * unit, y + 2.22386 * unit, x + 6.77614 * unit, y + 2.0 * unit, x + 6.5 * unit, y + 2.0 * unit);
        path.closePath();
        // The inner edge winds opposite to the outer edge, so GeneralPath's default non-zero rule
        // leaves its inside unfilled, making the outline a one-unit band. The bars drawn earlier
        // lie in this unfilled area.
        path.moveTo(x + 14.5 * unit, y + 4.0 * unit);
        path.curveTo(x + 14.7761 * unit, y + 4.0 * unit, x + 15.0 * unit, y + 4.22386 * unit, x + 15.0 * unit, y + 4.5 * unit);
        path.lineTo(x + 15.0 * unit, y + 13.0 * unit);
        path.lineTo(x + 12.5 * unit, y + 13.0 * unit);
        path.curveTo(x + 11.6716 * unit, y + 13.0 * unit, x + 11.0 * unit, y + 13.6716 * unit, x + 11.0 * unit, y + 14.5 * unit);
        path.lineTo(x + 11.0 * unit, y + 17.0 * unit);
        path.lineTo(x + 5.5 * unit, y + 17.0 * unit);
        path.curveTo(x + 5.22386 * unit, y + 17.0 * unit, x + 5.0 * unit, y + 16.7761 * unit, x + 5.0 * unit, y + 16.5 * unit);
        path.lineTo(x + 5.0 * unit, y + 4.5 * unit);
        path.curveTo(x + 5.0 * unit, y + 4.22386 * unit, x + 5.22386 * unit, y + 4.0 * unit, x + 5.5 * unit, y + 4.0 * unit);
        path.closePath();
        // This small triangle at the cut corner also winds opposite to the outer edge, so it is
        // left unfilled, leaving a band about one unit wide along the diagonal.
        path.moveTo(x + 14.2929 * unit, y + 14.0 * unit);
        path.lineTo(x + 12.0 * unit, y + 16.2929 * unit);
        path.lineTo(x + 12.0 * unit, y + 14.5 * unit);
        path.curveTo(x + 12.0 * unit, y + 14.2239 * unit, x + 12.2239 * unit, y + 14.0 * unit, x + 12.5 * unit, y + 14.0 * unit);
        path.closePath();
        // The outline is filled last, with the gray still set from the first bar.
        graphics2D.fill(path);
    }
}
