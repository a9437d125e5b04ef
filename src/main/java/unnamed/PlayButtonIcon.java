/*
 * Paints a play glyph as a Swing Icon: a rounded square with a triangle cut out of it, drawn as
 * one path laid out on a 42-unit grid and scaled to the icon's size. The constructors only store
 * the size and offset, and all geometry is computed on each paint call.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class PlayButtonIcon implements Icon
{
    private int width;
    private int height;
    /**
     * Added to the x and y passed to paintIcon, so the glyph can be shifted without changing the
     * reported icon size.
     */
    private int offsetX;
    private int offsetY;

    public PlayButtonIcon()
    {
        this(42, 42, 0, 0);
    }

    public PlayButtonIcon(int width, int height, int offsetX, int offsetY)
    {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final int getIconHeight()
    {
        return this.height;
    }

    public final int getIconWidth()
    {
        return this.width;
    }

    public final void paintIcon(Component c, Graphics g, int x, int y)
    {
        Graphics2D g2;
        GeneralPath path;
        double scale;

        // Uniform scale from the 42-unit grid, taking the smaller axis so the shape is not
        // stretched; for example, 84 by 42 gives min(2.0, 1.0) = 1.0.
        scale = Math.min((double)this.width / 42.0, (double)this.height / 42.0);

        g2 = (Graphics2D)g;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        x += this.offsetX;
        y += this.offsetY;

        path = new GeneralPath();
        path.moveTo(x + scale * 9.0, y + scale * 46.0);
        path.lineTo(x + scale * 41.0, y + scale * 46.0);
        path.curveTo(x + scale * 43.761, y + scale * 46.0, x + scale * 46.0, y + scale * 43.761,
            x + scale * 46.0, y + scale * 41.0);
        path.lineTo(x + scale * 46.0, y + scale * 9.0);
        path.curveTo(x + scale * 46.0, y + scale * 6.2390003, x + scale * 43.761, y + scale * 4.0,
            x + scale * 41.0, y + scale * 4.0);
        path.lineTo(x + scale * 9.0, y + scale * 4.0);
        path.curveTo(x + scale * 6.239, y + scale * 4.0, x + scale * 4.0, y + scale * 6.239,
            x + scale * 4.0, y + scale * 9.0);
        path.lineTo(x + scale * 4.0, y + scale * 41.0);
        path.curveTo(x + scale * 4.0, y + scale * 43.761, x + scale * 6.239, y + scale * 46.0,
            x + scale * 9.0, y + scale * 46.0);
        path.closePath();
        // The rounded square is traced in the opposite direction to this triangle, so under the
        // path's default non-zero winding rule the triangle's winding sums to zero and it stays
        // unfilled.
        path.moveTo(x + scale * 34.0, y + scale * 25.0);
        path.lineTo(x + scale * 20.0, y + scale * 34.0);
        path.lineTo(x + scale * 20.0, y + scale * 16.0);
        path.lineTo(x + scale * 34.0, y + scale * 25.0);
        path.closePath();

        g2.setPaint(ThemeColors2.adaptColor(Color.BLACK));
        g2.fill(path);
    }
}

/* end class PlayButtonIcon */
