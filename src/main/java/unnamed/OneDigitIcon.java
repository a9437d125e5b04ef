/*
 * Paints one PNG loaded from the classpath as a Swing icon at the requested position, with quality
 * rendering hints. The image is read lazily on the first paint and kept in a static field that
 * every instance shares. The size reported to layout is a fixed 16×22 and is set independently of
 * the image.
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
import javax.swing.ImageIcon;

public final class OneDigitIcon extends ImageIcon {

    /**
     * These fixed dimensions are what layout sees; nothing ties them to the loaded image's pixel
     * size.
     */
    private int width = 16;
    private int height = 22;

    /**
     * This is filled on the first paint and reused by every instance; after a failed read it stays
     * null, so the next paint tries again.
     */
    private static BufferedImage image;

    public OneDigitIcon() {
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
    public final void paintIcon(final Component component, Graphics g, final int x, final int y) {
        if (image == null) {
            try {
                image = ImageIO.read(getClass().getResource("/images/calculator/oneDigit.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Each entry is a key/value pair applied below; the hints are set on the caller's
        // Graphics, so they persist for later drawing on it.
        Object[] hints = {
                new Object[]{RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON},
                new Object[]{RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON},
                new Object[]{RenderingHints.KEY_RESOLUTION_VARIANT, RenderingHints.VALUE_RESOLUTION_VARIANT_SIZE_FIT},
                new Object[]{RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY},
                new Object[]{RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC},
                new Object[]{RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE},
                new Object[]{RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY},
        };
        for (final Object obj : hints) {
            Object[] o = (Object[])obj;
            ((Graphics2D)g).setRenderingHint((RenderingHints.Key) o[0], o[1]);
        }

        final int x0 = x;
        final int y0 = y;
        final Graphics2D g2 = (Graphics2D)g;

        // The transform only translates, so the image keeps its native pixel size; x=4, y=2 puts
        // its top-left corner at (4, 2).
        AffineTransform affineTransform = new AffineTransform();
        affineTransform.translate(x0, y0);
        g2.drawImage(image, affineTransform, null);
    }
}
