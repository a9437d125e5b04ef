/*
 * Draws one image at its natural size at the panel's top-left. The constructor sizes the panel's
 * bounds to the image. If the image has not loaded yet, getWidth(null) and getHeight(null) return
 * -1.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public final class ImagePanel extends JPanel {
  private Image image;
  
  public ImagePanel(Image image) {
    this.image = image;
    this.setBounds(
        0,
        0,
        image.getWidth(null),
        image.getHeight(null));
  }
  
  public final void paintComponent(Graphics g) {
    g.drawImage(
        this.image,
        0,
        0,
        image.getWidth(null),
        image.getHeight(null),
        null);
  }
}
