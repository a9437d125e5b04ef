/*
 * Paints a 16 by 16 icon by drawing a PNG from the classpath. The image is read on the first
 * paintIcon call and kept in a static field, so every instance shares one copy and later paints
 * skip the read.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.Icon;

public final class TabCloseIcon implements Icon {
    private int width, height;
    /**
     * Stays null until a read succeeds; after an IOException the stack trace is printed and the
     * next paint tries again.
     */
    private static BufferedImage closeImage;

    public TabCloseIcon() {
        width = height = 16;
    }

    public final int getIconHeight() {
        return height;
    }

    public final int getIconWidth() {
        return width;
    }

    public final void paintIcon(Component c, Graphics g, int x, int y) {
        if (closeImage == null)
            try {
                closeImage = ImageIO.read(getClass()
                        .getResource("/images/tabPanelCloseIcon.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
                RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RESOLUTION_VARIANT,
                RenderingHints.VALUE_RESOLUTION_VARIANT_SIZE_FIT);

        g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_PURE);
        g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);

        // Only a translation is applied, so the image is drawn at its own pixel size at (x, y);
        // the reported 16 by 16 size does not scale it.
        AffineTransform at = new AffineTransform();
        at.translate(x, y);
        g2d.drawImage(closeImage, at, null);
    }
}
