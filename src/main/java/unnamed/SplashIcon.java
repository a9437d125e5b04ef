/*
 * Icon of fixed size 373x460 that paints the bundled splash PNG, scaled to fit that size. The
 * image is read on the first paint and kept in a static field, so every instance shares one copy.
 * High-quality rendering hints are set before drawing the scaled image.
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

public final class SplashIcon implements Icon
{
  private int width = 373;
  private int height = 460;
  /**
   * Shared by all instances and loaded lazily by paintIcon. It stays null if the read throws
   * IOException.
   */
  private static BufferedImage splashImage;
 
  public SplashIcon()
  {
  }

  public final int getIconHeight()
  {
    return height;
  }

  public final int getIconWidth()
  {
    return width;
  }

  public final void paintIcon(Component component, Graphics g, int x, int y)
  {
	  if(splashImage == null)
	  {
	  	  try
		  {
			  splashImage = ImageIO.read (this.getClass().getResource ("/images/splash/splashScreen.png"));
		  }
		  catch(IOException e)
		  {
			  e.printStackTrace();
		  }
	  }
	  
    Graphics2D g2D = (Graphics2D)g;
    g2D.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2D.setRenderingHint (RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    g2D.setRenderingHint (RenderingHints.KEY_RESOLUTION_VARIANT, RenderingHints.VALUE_RESOLUTION_VARIANT_SIZE_FIT);
    g2D.setRenderingHint (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    // Bicubic interpolation smooths the image as the transform below scales it.
    g2D.setRenderingHint (RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    g2D.setRenderingHint (RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    g2D.setRenderingHint (RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
    
    Graphics2D graphics = g2D;
    SplashIcon icon = this;
    AffineTransform transform = new AffineTransform();
    transform.translate (x, y);
	// Stretches the image to the icon size: a 746x920 source gives scale factors 0.5 and 0.5, so
	// it is drawn at 373x460 starting at (x, y).
	transform.scale (icon.width / (double)splashImage.getWidth(), icon.height / (double)splashImage.getHeight());
    graphics.drawImage (splashImage, transform, null);
  }
}
