/*
 * Paints a vector icon from four filled outlines given in design units and scaled by width/12 and
 * height/14. Every design point maps to pixels as coordinate times scale plus the offset-adjusted
 * origin, so the shape grows from its top-left corner. Two outlines are one-unit-wide strokes
 * forming a frame's left, top and upper right edges. The other two are rings, each an outer
 * contour plus an oppositely wound inner one, so GeneralPath's default non-zero winding rule
 * leaves the middle unfilled.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class ShieldIcon implements Icon {

    /**
     * Reported pixel size; both constructors fix height at 14, so only width varies.
     */
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;

    /**
     * A 12-pixel width with no offset gives a scale of exactly 1.
     */
    public ShieldIcon() {
        this(12, 0, 0);
    }

    public ShieldIcon(int width, int offsetX, int offsetY) {
        this.width = width;
        this.height = 14;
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
    public final void paintIcon(Component component, Graphics g, int x, int y) {
        // Height is always 14, so this reduces to min(width / 12, 1): width 12 or 24 draws at
        // scale 1, width 6 at 0.5, and the shape never grows past design size.
        double scale = Math.min(width / 12.0, height / 14.0);
        Graphics2D g2d = (Graphics2D) g;
        // The hints go on the caller's Graphics itself rather than a copy, so they stay in effect
        // for whatever it paints afterwards.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        x += offsetX;
        y += this.offsetY;

        // 绘制 path1
        GeneralPath path1 = new GeneralPath();
        // Stroke across the upper right: it starts at x 9, the tab ring's inner right edge, rounds
        // the corner and runs down to y 5, stopping above the rounded square that begins at y 6.
        path1.moveTo(9.0 * scale + x, 2.0 * scale + y);
        path1.lineTo(10.5 * scale + x, 2.0 * scale + y);
        path1.curveTo(10.8978 * scale + x, 2.0 * scale + y, 11.2794 * scale + x, 2.15804 * scale + y, 11.5607 * scale + x, 2.43934 * scale + y);
        path1.curveTo(11.842001 * scale + x, 2.7206402 * scale + y, 12.0 * scale + x, 3.10217 * scale + y, 12.0 * scale + x, 3.5 * scale + y);
        path1.lineTo(12.0 * scale + x, 5.0 * scale + y);
        path1.lineTo(11.0 * scale + x, 5.0 * scale + y);
        path1.lineTo(11.0 * scale + x, 3.5 * scale + y);
        path1.curveTo(11.0 * scale + x, 3.36739 * scale + y, 10.9473 * scale + x, 3.24022 * scale + y, 10.8536 * scale + x, 3.14645 * scale + y);
        path1.curveTo(10.7598 * scale + x, 3.05268 * scale + y, 10.6326 * scale + x, 3.0 * scale + y, 10.5 * scale + x, 3.0 * scale + y);
        path1.lineTo(9.0 * scale + x, 3.0 * scale + y);
        path1.closePath();
        // This paint is set once and reused by all four fills below.
        g2d.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g2d.fill(path1);

        // 绘制 path2
        GeneralPath path2 = new GeneralPath();
        // Outline one unit thick down the left side: the inner edge runs down x 3 and the outer
        // edge returns up x 2, with rounded corners at both ends.
        path2.moveTo(3.5 * scale + x, 3.0 * scale + y);
        path2.curveTo(3.36739 * scale + x, 3.0 * scale + y, 3.24021 * scale + x, 3.05268 * scale + y, 3.14645 * scale + x, 3.14645 * scale + y);
        path2.curveTo(3.05268 * scale + x, 3.24021 * scale + y, 3.0 * scale + x, 3.3673902 * scale + y, 3.0 * scale + x, 3.5 * scale + y);
        path2.lineTo(3.0 * scale + x, 13.5 * scale + y);
        path2.curveTo(3.0 * scale + x, 13.6326 * scale + y, 3.05268 * scale + x, 13.7598 * scale + y, 3.14645 * scale + x, 13.8536 * scale + y);
        path2.curveTo(3.24021 * scale + x, 13.9473 * scale + y, 3.3673902 * scale + x, 14.0 * scale + y, 3.5 * scale + x, 14.0 * scale + y);
        // The bottom stroke stops at x 6.1115, short of the rounded square whose outer edge starts
        // at x 7.
        path2.lineTo(6.1115 * scale + x, 14.0 * scale + y);
        path2.lineTo(6.1115 * scale + x, 15.0 * scale + y);
        path2.lineTo(3.4999998 * scale + x, 15.0 * scale + y);
        path2.curveTo(3.1021698 * scale + x, 15.0 * scale + y, 2.7206397 * scale + x, 14.842 * scale + y, 2.4393396 * scale + x, 14.5607 * scale + y);
        path2.curveTo(2.1580396 * scale + x, 14.279401 * scale + y, 1.9999996 * scale + x, 13.8978 * scale + y, 1.9999996 * scale + x, 13.5 * scale + y);
        path2.lineTo(1.9999996 * scale + x, 3.5 * scale + y);
        path2.curveTo(1.9999996 * scale + x, 3.10218 * scale + y, 2.1580396 * scale + x, 2.72064 * scale + y, 2.4393396 * scale + x, 2.43934 * scale + y);
        path2.curveTo(2.7206397 * scale + x, 2.1580403 * scale + y, 3.1021795 * scale + x, 2.0 * scale + y, 3.4999995 * scale + x, 2.0 * scale + y);
        // The top stroke ends at x 5, the tab ring's inner left edge, so the two meet.
        path2.lineTo(4.9999995 * scale + x, 2.0 * scale + y);
        path2.lineTo(4.9999995 * scale + x, 3.0 * scale + y);
        path2.closePath();
        g2d.fill(path2);

        // 绘制 path3
        GeneralPath path3 = new GeneralPath();
        // Inner contour of the tab, x 5 to 9 and y 2 to 3, wound opposite to the outer one below
        // so it is cut out as a hole.
        path3.moveTo(5.5 * scale + x, 2.0 * scale + y);
        path3.curveTo(5.22386 * scale + x, 2.0 * scale + y, 5.0 * scale + x, 2.22386 * scale + y, 5.0 * scale + x, 2.5 * scale + y);
        path3.curveTo(5.0 * scale + x, 2.77614 * scale + y, 5.22386 * scale + x, 3.0 * scale + y, 5.5 * scale + x, 3.0 * scale + y);
        path3.lineTo(8.5 * scale + x, 3.0 * scale + y);
        path3.curveTo(8.77614 * scale + x, 3.0 * scale + y, 9.0 * scale + x, 2.77614 * scale + y, 9.0 * scale + x, 2.5 * scale + y);
        path3.curveTo(9.0 * scale + x, 2.22386 * scale + y, 8.77614 * scale + x, 2.0 * scale + y, 8.5 * scale + x, 2.0 * scale + y);
        path3.closePath();
        // Outer contour of the tab, x 4 to 10 and y 1 to 4, with half-round ends of radius 1.5.
        path3.moveTo(4.0 * scale + x, 2.5 * scale + y);
        path3.curveTo(4.0 * scale + x, 1.6715701 * scale + y, 4.67157 * scale + x, 1.0 * scale + y, 5.5 * scale + x, 1.0 * scale + y);
        path3.lineTo(8.5 * scale + x, 1.0 * scale + y);
        path3.curveTo(9.32843 * scale + x, 1.0 * scale + y, 10.0 * scale + x, 1.6715701 * scale + y, 10.0 * scale + x, 2.5 * scale + y);
        path3.curveTo(10.0 * scale + x, 3.32843 * scale + y, 9.32843 * scale + x, 4.0 * scale + y, 8.5 * scale + x, 4.0 * scale + y);
        path3.lineTo(5.5 * scale + x, 4.0 * scale + y);
        path3.curveTo(4.67157 * scale + x, 4.0 * scale + y, 4.0 * scale + x, 3.32843 * scale + y, 4.0 * scale + x, 2.5 * scale + y);
        path3.closePath();
        g2d.fill(path3);

        // 绘制 path4
        GeneralPath path4 = new GeneralPath();
        // Hole of the square, x 8 to 13 and y 7 to 14, with radius 0.5 corners; the outer contour
        // below adds one unit on every side with radius 1.5 corners.
        path4.moveTo(8.5 * scale + x, 7.0 * scale + y);
        path4.curveTo(8.22386 * scale + x, 7.0 * scale + y, 8.0 * scale + x, 7.22386 * scale + y, 8.0 * scale + x, 7.5 * scale + y);
        path4.lineTo(8.0 * scale + x, 13.5 * scale + y);
        path4.curveTo(8.0 * scale + x, 13.7761 * scale + y, 8.22386 * scale + x, 14.0 * scale + y, 8.5 * scale + x, 14.0 * scale + y);
        path4.lineTo(12.5 * scale + x, 14.0 * scale + y);
        path4.curveTo(12.7761 * scale + x, 14.0 * scale + y, 13.0 * scale + x, 13.7761 * scale + y, 13.0 * scale + x, 13.5 * scale + y);
        path4.lineTo(13.0 * scale + x, 7.5 * scale + y);
        path4.curveTo(13.0 * scale + x, 7.22386 * scale + y, 12.7761 * scale + x, 7.0 * scale + y, 12.5 * scale + x, 7.0 * scale + y);
        path4.closePath();
        path4.moveTo(7.0 * scale + x, 7.5 * scale + y);
        path4.curveTo(7.0 * scale + x, 6.67157 * scale + y, 7.67157 * scale + x, 6.0 * scale + y, 8.5 * scale + x, 6.0 * scale + y);
        path4.lineTo(12.5 * scale + x, 6.0 * scale + y);
        path4.curveTo(13.3284 * scale + x, 6.0 * scale + y, 14.0 * scale + x, 6.67157 * scale + y, 14.0 * scale + x, 7.5 * scale + y);
        path4.lineTo(14.0 * scale + x, 13.5 * scale + y);
        path4.curveTo(14.0 * scale + x, 14.3284 * scale + y, 13.3284 * scale + x, 15.0 * scale + y, 12.5 * scale + x, 15.0 * scale + y);
        path4.lineTo(8.5 * scale + x, 15.0 * scale + y);
        path4.curveTo(7.67157 * scale + x, 15.0 * scale + y, 7.0 * scale + x, 14.3284 * scale + y, 7.0 * scale + x, 13.5 * scale + y);
        path4.closePath();
        g2d.fill(path4);
    }

}
