/*
 * Paints a filled bell-shaped glyph as a Swing Icon. Coordinates are drawn on a 12-unit design
 * grid and then scaled and offset. The reported width and height set both the icon's size and the
 * scale, and the offsets shift the drawing inside the given position. The shape is built as one
 * GeneralPath from three closed subpaths: the outer outline, a small round piece below it, and an
 * inner outline. The path is filled in a single call, with its color passed through ThemeColors2.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class TimerIcon implements Icon
{
    /**
     * Width and height are returned as the icon size, and the smaller of width / 12 and height /
     * 12 is used as the drawing scale.
     */
    private int width;
    private int height;
    /**
     * Offsets are added to the paint position in design pixels and are not scaled.
     */
    private int offsetX;
    private int offsetY;
    
    public TimerIcon() {
        // The default 12 by 12 size matches the design grid, so the scale is 1.
        this(12, 12, 0, 0);
    }
    
    public TimerIcon(final int width, final int height, final int offsetX, final int offsetY) {
        this.width = width;
        this.height = height;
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
        // Using the smaller ratio keeps the aspect ratio. For example 24 by 18 gives min(2.0, 1.5)
        // = 1.5, so the glyph fits the height and leaves spare width.
        final double scale = Math.min(this.width / 12.0, this.height / 12.0);
        // The cast requires a Graphics2D and throws ClassCastException for any other Graphics.
        final Graphics2D graphics2D = (Graphics2D)graphics;
        // These hints, and the paint set below, are left in place on the caller's Graphics after
        // painting.
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        x += this.offsetX;
        y += this.offsetY;
        final GeneralPath shape;
        (shape = new GeneralPath()).moveTo(scale * 8.00001 + x, scale * 2.0 + y);
        shape.curveTo(scale * 5.5147295 + x, scale * 2.0 + y, scale * 3.5000095 + x, scale * 4.01472 + y, scale * 3.5000095 + x, scale * 6.5 + y);
        shape.lineTo(x + scale * 3.5000095, y + scale * 8.9014);
        shape.lineTo(x + scale * 2.5356996, y + scale * 11.3145);
        shape.curveTo(scale * 2.4741497 + x, scale * 11.4685 + y, scale * 2.4929895 + x, scale * 11.643 + y, scale * 2.5860095 + x, scale * 11.7804 + y);
        shape.curveTo(scale * 2.6790395 + x, scale * 11.9177 + y, scale * 2.8341196 + x, scale * 12.0 + y, scale * 2.9999995 + x, scale * 12.0 + y);
        shape.lineTo(scale * 5.9999995 + x, scale * 12.0 + y);
        shape.curveTo(scale * 5.9999995 + x, scale * 13.1084 + y, scale * 6.8916397 + x, scale * 14.0 + y, scale * 7.9999995 + x, scale * 14.0 + y);
        shape.curveTo(scale * 9.108359 + x, scale * 14.0 + y, scale * 10.0 + x, scale * 13.1084 + y, scale * 10.0 + x, scale * 12.0 + y);
        shape.lineTo(scale * 13.0 + x, scale * 12.0 + y);
        shape.curveTo(scale * 13.1659 + x, scale * 12.0 + y, scale * 13.321 + x, scale * 11.9177 + y, scale * 13.414 + x, scale * 11.7804 + y);
        shape.curveTo(scale * 13.507 + x, scale * 11.643001 + y, scale * 13.5259 + x, scale * 11.4685 + y, scale * 13.464299 + x, scale * 11.3145 + y);
        shape.lineTo(scale * 12.499999 + x, scale * 8.9014 + y);
        shape.lineTo(scale * 12.499999 + x, scale * 6.4999995 + y);
        shape.curveTo(scale * 12.499999 + x, scale * 4.0147195 + y, scale * 10.485299 + x, scale * 1.9999995 + y, scale * 8.00001 + x, scale * 1.9999995 + y);
        shape.closePath();
        // Second subpath: a half-round piece from (9, 12) through (8, 13) to (7, 12), closed back
        // along y 12.
        shape.moveTo(scale * 9.0 + x, scale * 12.0 + y);
        shape.curveTo(scale * 9.0 + x, scale * 12.5561 + y, scale * 8.55607 + x, scale * 13.0 + y, scale * 8.0 + x, scale * 13.0 + y);
        shape.curveTo(scale * 7.4439297 + x, scale * 13.0 + y, scale * 7.0 + x, scale * 12.5561 + y, scale * 7.0 + x, scale * 12.0 + y);
        shape.closePath();
        // Third subpath: the inner outline, offset about one unit inside the outer one, from (4.5,
        // 6.5) over the top and down to a base at y 11.
        shape.moveTo(scale * 4.50001 + x, scale * 6.5 + y);
        shape.curveTo(scale * 4.50001 + x, scale * 4.567 + y, scale * 6.06701 + x, scale * 3.0 + y, scale * 8.00001 + x, scale * 3.0 + y);
        shape.curveTo(scale * 9.933 + x, scale * 3.0 + y, scale * 11.5 + x, scale * 4.567 + y, scale * 11.5 + x, scale * 6.5 + y);
        shape.lineTo(scale * 11.5 + x, scale * 8.997601 + y);
        shape.curveTo(scale * 11.5 + x, scale * 9.06116 + y, scale * 11.5121 + x, scale * 9.12413 + y, scale * 11.5357 + x, scale * 9.18315 + y);
        shape.lineTo(scale * 12.2617 + x, scale * 11.0 + y);
        shape.lineTo(scale * 3.7382593 + x, scale * 11.0 + y);
        shape.lineTo(scale * 4.464309 + x, scale * 9.18315 + y);
        shape.curveTo(scale * 4.4878893 + x, scale * 9.12413 + y, scale * 4.500009 + x, scale * 9.06116 + y, scale * 4.500009 + x, scale * 8.997601 + y);
        shape.closePath();
        // The fixed RGB value is adapted by ThemeColors2.adaptColor, so the final color depends on
        // that helper. The fill follows GeneralPath's default non-zero winding rule, so the
        // direction of each inner subpath decides whether it cuts a hole.
        graphics2D.setPaint(ThemeColors2.adaptColor(new Color(2171169)));
        graphics2D.fill(shape);
    }
}
