/*
 * Paints a fixed 16 by 16 icon by drawing an image read from a classpath resource, with the
 * image's top-left corner placed at the given paint position. The image is loaded on the first
 * paint and kept in a static field that every instance shares. A failed read only prints the stack
 * trace and leaves the field null, so the next paint tries to load it again.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.Icon;

public final class CloseTabIcon implements Icon {
   private int width = 16;
   private int height = 16;
   /**
    * Shared by all instances and stays null until a read succeeds.
    */
   private static BufferedImage rolloverImage = null;

   public CloseTabIcon() {
      this((byte)0);
   }

   private CloseTabIcon(byte marker) {
  }

   public final int getIconHeight() {
      return this.height;
   }

   public final int getIconWidth() {
      return this.width;
   }

   public final void paintIcon(Component c, Graphics g, int x, int y) {
      if(rolloverImage == null) {
         try {
            rolloverImage = ImageIO.read(this.getClass().getResource("/images/tabPanelCloseRolloverIcon.png"));
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      // The hints are set on the caller's Graphics object itself, so they stay in effect for any
      // later drawing done with it.
      Graphics2D g2;
      (g2 = (Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
      g2.setRenderingHint(RenderingHints.KEY_RESOLUTION_VARIANT, RenderingHints.VALUE_RESOLUTION_VARIANT_SIZE_FIT);
      g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
      g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
      g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
      int py = y;
      int px = x;
      Graphics2D target = g2;
      // The transform only translates, so the image is drawn at its own pixel size and is not
      // scaled to the reported width and height.
      AffineTransform transform;
      (transform = new AffineTransform()).translate((double)px, (double)py);
      target.drawImage(rolloverImage, transform, (ImageObserver)null);
   }
}
