/*
 * Paints a one-color figure in a 24-by-24 design space: a filled circle above the top part of an
 * ellipse. Drawing goes through a copy of the Graphics that is translated, scaled uniformly and
 * then disposed, so the caller's transform and hints are left unchanged.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * 用户图标
 */
public final class UserIcon implements Icon {

    private int width;
    private int height;
    private int offsetX;
    private int offsetY;
    private Color color;

    public UserIcon() {
        this(24, 24, new Color(0xB9BEC5));
    }

    public UserIcon(int width, int height, Color color) {
        this.width = width;
        this.height = height;
        this.offsetX = 0;
        this.offsetY = 0;
        this.color = color;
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
    public final void paintIcon(Component component, Graphics g, int t, int i) {
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        t = t + offsetX;
        i = i + offsetY;
        g2d.translate(t, i);
        // Taking the smaller ratio keeps the design square: a 48-by-24 icon draws at scale 1
        // rather than stretching.
        double scale = Math.min(width / 24.0, height / 24.0);
        g2d.scale(scale, scale);
        g2d.setColor(color);
        java.awt.geom.Ellipse2D head = new java.awt.geom.Ellipse2D.Double(7.4, 2.6, 9.2, 9.2);
        g2d.fill(head);
        java.awt.geom.Area body = new java.awt.geom.Area(new java.awt.geom.Ellipse2D.Double(2.6, 13.4, 18.8, 17.0));
        // The ellipse reaches y 30.4, so intersecting with this rectangle trims it to y 13.4
        // through 24.
        java.awt.geom.Area clipRect = new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Double(0, 13.4, 24.0, 24 - 13.4));
        body.intersect(clipRect);
        g2d.fill(body);
        g2d.dispose();
    }
}
