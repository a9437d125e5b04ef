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

@SuppressWarnings("serial")
public final class FourDigitIcon extends ImageIcon {

    /* DATA MEMBERS */
    
    //Default size of the displayed icon.
    private int iconWidth = 16;
    private int iconHeight = 22;
    private static BufferedImage image;

    /* METHODS */

    /**
     * Default constructor; the image is loaded on first paint.
     **/
    public FourDigitIcon() {
        
    }

    /**
     * Returns the desired icon's height.
     *
     * @return int Icon's height in pixels.
     **/
    @Override
    public final int getIconHeight() {
        return this.iconHeight;
    }

    /**
     * Returns the desired icon's width.
     *
     * @return int Icon's width in pixels.
     **/
    @Override
    public final int getIconWidth() {
        return this.iconWidth;
    }

    /**
     * Paint the icon on the specified component at the specified coordinates.
     *
     * @param component The component where this icon is to be painted.
     * @param graphics Graphics context.
     * @param x Specified x-coordinate for painting the icon.
     * @param y Specified y-coordinate for painting the icon.
     **/
    @Override
    public final void paintIcon(Component component, Graphics graphics, int x, int y) {
        
        if (image == null) {
            try {
                image = ImageIO.read(getClass().getResource("/images/calculator/fourDigit.png"));
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        Graphics2D g2 = (Graphics2D) graphics;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RESOLUTION_VARIANT, RenderingHints.VALUE_RESOLUTION_VARIANT_SIZE_FIT);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);

        AffineTransform tmpTransform = new AffineTransform();

        tmpTransform.translate(x, y);
        g2.drawImage(image, tmpTransform, null);

    } //end method paintIcon()

}
