package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

/**
 * <b>LogoIcon</b> draws a scalable 2D icon shaped as a
 * left-pointing arrow.
 */
public final class LogoIcon implements Icon
{
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;

    /** Creates a new <b>LogoIcon</b> with default dimensions. */
    public LogoIcon()
    {
        this(11, 21, 0, 0);
    }

    /**
     * Creates a new <b>LogoIcon</b> using the specified width, height, and origin.
     * @param width The icon width.
     * @param height The icon height.
     * @param x The x-coordinate of the icon's upper-left corner.
     * @param y The y-coordinate of the icon's upper-left corner.
     */
    public LogoIcon(int width, int height, int x, int y)
    {
        this.width = width;
        this.height = height;
        this.offsetX = x;
        this.offsetY = y;
    }

    /**
     * Returns the icon's height.
     * @return An <b>int</b> representing the icon's height.
     */
    @Override
    public final int getIconHeight() { return height; }

    /**
     * Returns the icon's width.
     * @return An <b>int</b> representing the icon's width.
     */
    @Override
    public final int getIconWidth() { return width; }

    /**
     * Draws the icon at the given coordinates.
     * @param c The component to be rendered.
     * @param g The graphics context used for drawing.
     * @param x The x-coordinate of the icon's upper-left corner.
     * @param y The y-coordinate of the icon's upper-left corner.
     */
    @Override
    public final void paintIcon(Component c, Graphics g, int x, int y)
    {

        // -----------------------------------------------------------------------------
        // renders the arrow icon
        // -----------------------------------------------------------------------------

        // ---[ declare fields ]-------------------------------------------------------

        double factor = Math.min((double)width / (double)11, (double)height / (double)21);
        Graphics2D g2 = (Graphics2D)g;

        // ---[ configure rendering properties for graphics context ]------------------
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // ---[ draw icon ]------------------------------------------------------------

        GeneralPath path = new GeneralPath();

        x += offsetX;
        y += offsetY;
        path.moveTo(x + 4.296425 * factor, y + 12.0 * factor);
        path.lineTo(x + 12.787544 * factor, y + 3.273017 * factor);
        path.curveTo(x + 13.076398 * factor, y + 2.9761393 * factor, x + 13.069894 * factor,
            y + 2.50131 * factor, x + 12.773016 * factor, y + 2.2124562 * factor);
        path.curveTo(x + 12.476138 * factor, y + 1.9236023 * factor, x + 12.001309 * factor,
            y + 1.9301069 * factor, x + 11.712456 * factor, y + 2.2269845 * factor);
        path.lineTo(x + 2.7124557 * factor, y + 11.476984 * factor);
        path.curveTo(x + 2.4291816 * factor, y + 11.7681265 * factor, x + 2.4291816 * factor,
            y + 12.2318735 * factor, x + 2.7124557 * factor, y + 12.523016 * factor);
        path.lineTo(x + 11.712456 * factor, y + 21.773016 * factor);
        path.curveTo(x + 12.001309 * factor, y + 22.069893 * factor, x + 12.476139 * factor,
            y + 22.076399 * factor, x + 12.773016 * factor, y + 21.787544 * factor);
        path.curveTo(x + 13.069894 * factor, y + 21.49869 * factor, x + 13.076398 * factor,
            y + 21.02386 * factor, x + 12.787544 * factor, y + 20.726984 * factor);
        path.closePath();

        g2.setPaint(new Color(242, 242, 242));
        g2.fill(path);
    }
}
