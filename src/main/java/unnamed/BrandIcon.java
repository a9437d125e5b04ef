/*
 * Swing icon that draws one vector glyph: a filled rounded square with a vertical bar and a
 * left-pointing triangle cut out of it. The glyph is scaled to the icon's size and shifted by a
 * fixed offset. The no-argument constructor gives a 42 by 42 icon at no offset, and the
 * four-argument one sets size and offsets. paintIcon rebuilds the whole path on every call, so
 * nothing is cached between paints.
 */
package unnamed;

public final class BrandIcon implements javax.swing.Icon
{

    private int width;
    private int height;
    private int offsetX;
    private int offsetY;

    public final int getIconHeight()
    {
        return height;
    }

    public final int getIconWidth()
    {
        return width;
    }

    public final void paintIcon(java.awt.Component c, java.awt.Graphics g, int x, int y)
    {
        java.awt.Graphics2D g2d = null;
        java.awt.geom.GeneralPath path = null;
        double factor = 0;
        int offsetX2 = 0;
        int offsetY2 = 0;

        // Path coordinates are on a 42-unit grid and scale uniformly by the smaller ratio, so a 21
        // by 42 icon uses factor 0.5 and the glyph stays square.
        factor = Math.min(width / 42d, height / 42d);
        g2d = (java.awt.Graphics2D) g;
        // These hints are set on the caller's Graphics and stay set after painting returns.
        g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(java.awt.RenderingHints.KEY_RENDERING, java.awt.RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(java.awt.RenderingHints.KEY_STROKE_CONTROL, java.awt.RenderingHints.VALUE_STROKE_PURE);
        // The offsets are added after scaling, so they are in pixels and do not grow with the
        // icon.
        offsetX2 = x + offsetX;
        offsetY2 = y + offsetY;
        path = new java.awt.geom.GeneralPath();
        path.moveTo(factor * 41.0 + offsetX2, factor * 4.0 + offsetY2);
        path.lineTo(factor * 9.0 + offsetX2, factor * 4.0 + offsetY2);
        path.curveTo(factor * 6.239 + offsetX2, factor * 4.0 + offsetY2, factor * 4.0 + offsetX2, factor * 6.239 + offsetY2, factor * 4.0 + offsetX2, factor * 9.0 + offsetY2);
        path.lineTo(factor * 4.0 + offsetX2, factor * 41.0 + offsetY2);
        path.curveTo(factor * 4.0 + offsetX2, factor * 43.761 + offsetY2, factor * 6.2390003 + offsetX2, factor * 46.0 + offsetY2, factor * 9.0 + offsetX2, factor * 46.0 + offsetY2);
        path.lineTo(factor * 41.0 + offsetX2, factor * 46.0 + offsetY2);
        path.curveTo(factor * 43.761 + offsetX2, factor * 46.0 + offsetY2, factor * 46.0 + offsetX2, factor * 43.761 + offsetY2, factor * 46.0 + offsetX2, factor * 41.0 + offsetY2);
        path.lineTo(factor * 46.0 + offsetX2, factor * 9.0 + offsetY2);
        path.curveTo(factor * 46.0 + offsetX2, factor * 6.239 + offsetY2, factor * 43.761 + offsetX2, factor * 4.0 + offsetY2, factor * 41.0 + offsetX2, factor * 4.0 + offsetY2);
        path.closePath();
        // This second subpath winds opposite to the outer square, so under the path's default
        // non-zero winding rule it is left as a hole in the fill.
        path.moveTo(factor * 34.0 + offsetX2, factor * 34.0 + offsetY2);
        path.lineTo(factor * 20.0 + offsetX2, factor * 25.114 + offsetY2);
        path.lineTo(factor * 20.0 + offsetX2, factor * 34.0 + offsetY2);
        path.lineTo(factor * 16.0 + offsetX2, factor * 34.0 + offsetY2);
        path.lineTo(factor * 16.0 + offsetX2, factor * 16.0 + offsetY2);
        path.lineTo(factor * 20.0 + offsetX2, factor * 16.0 + offsetY2);
        path.lineTo(factor * 20.0 + offsetX2, factor * 24.886 + offsetY2);
        path.lineTo(factor * 34.0 + offsetX2, factor * 16.0 + offsetY2);
        path.lineTo(factor * 34.0 + offsetX2, factor * 34.0 + offsetY2);
        path.closePath();
        g2d.setPaint(ThemeColors2.adaptColor(java.awt.Color.BLACK));
        g2d.fill(path);

    }

    public BrandIcon(int width, int height, int left, int top)
    {
        super();
        this.width = width;
        this.height = height;
        offsetX = left;
        offsetY = top;
    }

    public BrandIcon()
    {
        this(42, 42, 0, 0);

    }
}
