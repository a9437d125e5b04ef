/*
 * Wraps a GamepadIcon of the given size and paints it as a light gray silhouette. The icon is
 * drawn into an offscreen ARGB image, recoloured there, then copied onto the target graphics.
 * Width and height come straight from the wrapped icon.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

/**
 * Disabled (light gray) version of the gamepad icon, scaled to the requested size.
 */
public final class GamepadDisabledIcon implements Icon {

    private GamepadIcon icon;

    public GamepadDisabledIcon(int width, int height) {
        this.icon = new GamepadIcon(width, height);
    }

    @Override
    public final int getIconHeight() {
        return icon.getIconHeight();
    }

    @Override
    public final int getIconWidth() {
        return icon.getIconWidth();
    }

    @Override
    public final void paintIcon(Component c, Graphics g, int x, int y) {
        // A new image is built on every paint, and Math.max keeps it at least 1x1 because
        // BufferedImage rejects zero or negative sizes.
        BufferedImage image = new BufferedImage(Math.max(1, getIconWidth()), Math.max(1, getIconHeight()), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = image.createGraphics();
        icon.paintIcon(c, g2, 0, 0);
        // recolour the drawn glyph, keeping its shape
        g2.setComposite(AlphaComposite.SrcIn);
        g2.setPaint(Color.LIGHT_GRAY);
        g2.fillRect(0, 0, image.getWidth(), image.getHeight());
        g2.dispose();
        g.drawImage(image, x, y, null);
    }
}
