/*
 * Paints a filled page glyph as a Swing Icon: a rounded page outline with three tabs along its top
 * edge, three text bars cut out of it, and a separate triangle in a notch at its lower-right
 * corner. paintIcon computes one scale factor from the stored size and turns on quality rendering
 * hints on the caller's Graphics2D. It then builds two GeneralPath objects from fixed design
 * coordinates, mapping each point as coordinate × scale + origin. Both fills use one paint, set
 * once before the first fill. Width and horizontal shift are fixed at construction, while height
 * is always 16 and the vertical shift always 0.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class DocumentIcon4 implements Icon {

    /**
     * Reported icon width, which also feeds the scale in paintIcon; any value of 15 or less leaves
     * the drawing at scale 1 because the height term wins.
     */
    private int width;
    /**
     * Always 16 after construction, so height / 16.0 in paintIcon is 1.0 and the scale never falls
     * below 1.
     */
    private int height;
    /**
     * Pixel shift added to the x origin after scaling, so it does not grow with the icon size.
     */
    private int offsetX;
    private int offsetY;

    
    public DocumentIcon4() {
        // Defaults to a 12-wide icon with no shift; with height 16 the scale is max(0.8, 1.0) =
        // 1.0.
        this(12, 0);
    }

    
    /**
     * Width is stored without checks, so a zero or negative value is what getIconWidth reports,
     * though the drawing scale still stays at 1 through the height term.
     */
    public DocumentIcon4(int width, int offsetX) {
        this.width = width;
        this.height = 16;
        this.offsetX = offsetX;
        this.offsetY = 0;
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
    public final void paintIcon(Component component, Graphics graphics, 
            int x, int y) {
        
        // Takes the larger of the two ratios against a 15 by 16 design box: width 30 gives
        // max(2.0, 1.0) = 2.0, so every design coordinate doubles, while width 12 gives max(0.8,
        // 1.0) = 1.0.
        double scale = Math.max(width / 15.0, height / 16.0);
        // The cast throws ClassCastException if the caller passes a Graphics that is not a
        // Graphics2D.
        Graphics2D g = (Graphics2D) graphics;
        // These hints are set on the caller's graphics object and are not restored, so they stay
        // in effect for whatever that object paints next.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_PURE);
        
        // The shifts are added to the origin before any point is built, so every point becomes
        // design × scale + origin; with scale 2 and x 10, design x 4 lands at 18.
        x = x + offsetX;
        y = y + offsetY;

        GeneralPath shape;
                
        shape = new GeneralPath();

        // Page outline with binding rings along the top edge
        shape.moveTo(7 * scale + x, 2.5 * scale + y);
        shape.curveTo(
                7 * scale + x, 2.22386 * scale + y,
                6.77614 * scale + x, 2 * scale + y,
                6.5 * scale + x, 2 * scale + y);
        shape.curveTo(
                6.22386 * scale + x, 2 * scale + y,
                6 * scale + x, 2.22386 * scale + y,
                6 * scale + x, 2.5 * scale + y);
        shape.lineTo(6 * scale + x, 3 * scale + y);
        shape.lineTo(5.5 * scale + x, 3 * scale + y);
        shape.curveTo(
                4.67157 * scale + x, 3 * scale + y,
                4 * scale + x, 3.67157 * scale + y,
                4 * scale + x, 4.5 * scale + y);
        shape.lineTo(4 * scale + x, 16.5 * scale + y);
        shape.curveTo(
                4 * scale + x, 17.3284 * scale + y,
                4.67157 * scale + x, 18 * scale + y,
                5.5 * scale + x, 18 * scale + y);
        // The outline steps in at x 11 and again at y 13, leaving the 11–16 by 13–18 corner
        // outside the page fill; the second path later fills a triangle inside that notch.
        shape.lineTo(11 * scale + x, 18 * scale + y);
        shape.lineTo(11 * scale + x, 14.5 * scale + y);
        shape.curveTo(
                11 * scale + x, 13.6716 * scale + y,
                11.6716 * scale + x, 13 * scale + y,
                12.5 * scale + x, 13 * scale + y);
        shape.lineTo(16 * scale + x, 13 * scale + y);
        shape.lineTo(16 * scale + x, 4.5 * scale + y);
        shape.curveTo(
                16 * scale + x, 3.67157 * scale + y,
                15.3284 * scale + x, 3 * scale + y,
                14.5 * scale + x, 3 * scale + y);
        shape.lineTo(14 * scale + x, 3 * scale + y);
        shape.lineTo(14 * scale + x, 2.5 * scale + y);
        shape.curveTo(
                14 * scale + x, 2.22386 * scale + y,
                13.7761 * scale + x, 2 * scale + y,
                13.5 * scale + x, 2 * scale + y);
        shape.curveTo(
                13.2239 * scale + x, 2 * scale + y,
                13 * scale + x, 2.22386 * scale + y,
                13 * scale + x, 2.5 * scale + y);
        shape.lineTo(13 * scale + x, 3 * scale + y);
        shape.lineTo(10.5 * scale + x, 3 * scale + y);
        shape.lineTo(10.5 * scale + x, 2.5 * scale + y);
        shape.curveTo(
                10.5 * scale + x, 2.22386 * scale + y,
                10.2761 * scale + x, 2 * scale + y,
                10 * scale + x, 2 * scale + y);
        shape.curveTo(
                9.72386 * scale + x, 2 * scale + y,
                9.5 * scale + x, 2.22386 * scale + y,
                9.5 * scale + x, 2.5 * scale + y);
        shape.lineTo(9.5 * scale + x, 3 * scale + y);
        shape.lineTo(7 * scale + x, 3 * scale + y);
        // Closing here ends the outline subpath, and the bars below are appended to the same path
        // so that one fill paints them together.
        shape.closePath();

        // Text lines
        shape.moveTo(7 * scale + x, 7.5 * scale + y);
        // Each bar is traced in the opposite direction to the outline, so under GeneralPath's
        // default non-zero winding rule the bars cancel the outline's winding and show as gaps;
        // reversing a bar would fill it in solid.
        shape.curveTo(
                7 * scale + x, 7.22386 * scale + y,
                7.22386 * scale + x, 7 * scale + y,
                7.5 * scale + x, 7 * scale + y);
        shape.lineTo(12.5 * scale + x, 7 * scale + y);
        shape.curveTo(
                12.7761 * scale + x, 7 * scale + y,
                13 * scale + x, 7.22386 * scale + y,
                13 * scale + x, 7.5 * scale + y);
        shape.curveTo(
                13 * scale + x, 7.77614 * scale + y,
                12.7761 * scale + x, 8 * scale + y,
                12.5 * scale + x, 8 * scale + y);
        shape.lineTo(7.5 * scale + x, 8 * scale + y);
        shape.curveTo(
                7.22386 * scale + x, 8 * scale + y,
                7 * scale + x, 7.77614 * scale + y,
                7 * scale + x, 7.5 * scale + y);
        shape.closePath();

        // The second bar covers the same 7–13 span at y 10–11; it starts on its top edge rather
        // than at the left cap but keeps the same direction as the first bar.
        shape.moveTo(7.5 * scale + x, 10 * scale + y);
        shape.lineTo(12.5 * scale + x, 10 * scale + y);
        shape.curveTo(
                12.7761 * scale + x, 10 * scale + y,
                13 * scale + x, 10.2239 * scale + y,
                13 * scale + x, 10.5 * scale + y);
        shape.curveTo(
                13 * scale + x, 10.7761 * scale + y,
                12.7761 * scale + x, 11 * scale + y,
                12.5 * scale + x, 11 * scale + y);
        shape.lineTo(7.5 * scale + x, 11 * scale + y);
        shape.curveTo(
                7.22386 * scale + x, 11 * scale + y,
                7 * scale + x, 10.7761 * scale + y,
                7 * scale + x, 10.5 * scale + y);
        shape.curveTo(
                7 * scale + x, 10.2239 * scale + y,
                7.22386 * scale + x, 10 * scale + y,
                7.5 * scale + x, 10 * scale + y);
        shape.closePath();

        // The third bar is shorter, spanning x 7–10 at y 13–14, so it ends before the notch that
        // begins at x 11.
        shape.moveTo(7 * scale + x, 13.5 * scale + y);
        shape.curveTo(
                7 * scale + x, 13.2239 * scale + y,
                7.22386 * scale + x, 13 * scale + y,
                7.5 * scale + x, 13 * scale + y);
        shape.lineTo(9.5 * scale + x, 13 * scale + y);
        shape.curveTo(
                9.77614 * scale + x, 13 * scale + y,
                10 * scale + x, 13.2239 * scale + y,
                10 * scale + x, 13.5 * scale + y);
        shape.curveTo(
                10 * scale + x, 13.7761 * scale + y,
                9.77614 * scale + x, 14 * scale + y,
                9.5 * scale + x, 14 * scale + y);
        shape.lineTo(7.5 * scale + x, 14 * scale + y);
        shape.curveTo(
                7.22386 * scale + x, 14 * scale + y,
                7 * scale + x, 13.7761 * scale + y,
                7 * scale + x, 13.5 * scale + y);
        shape.closePath();

        // The colour goes through ThemeColors2.adaptColor on every paint, and the resulting paint
        // stays set for the second fill below.
        g.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        g.fill(shape);
        
        // The triangle sits inside the notch with a one-unit unfilled gap along its top and left
        // sides (x 11–12, y 13–14).
        shape = new GeneralPath();

        // Folded corner at the bottom right
        shape.moveTo(15.6892 * scale + x, 14 * scale + y);
        shape.lineTo(12.5 * scale + x, 14 * scale + y);
        shape.curveTo(
                12.2239 * scale + x, 14 * scale + y,
                12 * scale + x, 14.2239 * scale + y,
                12 * scale + x, 14.5 * scale + y);
        // The diagonal from (12, 17.69) to (15.69, 14), with short curves at both ends, forms the
        // long side and closes the triangle back at its start point.
        shape.lineTo(12 * scale + x, 17.6892 * scale + y);
        shape.curveTo(
                12.0513 * scale + x, 17.6498 * scale + y,
                12.1002 * scale + x, 17.6069 * scale + y,
                12.1464 * scale + x, 17.5607 * scale + y);
        shape.lineTo(15.5607 * scale + x, 14.1463995 * scale + y);
        shape.curveTo(
                15.6069 * scale + x, 14.1002 * scale + y,
                15.6498 * scale + x, 14.051299 * scale + y,
                15.6892 * scale + x, 13.999999 * scale + y);
        shape.closePath();

        // No setPaint call comes before this fill, so it reuses the paint set for the first path.
        g.fill(shape);
    }
}
