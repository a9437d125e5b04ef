/*
 * Icon with a fixed 75 by 125 size that paints a single PNG resource at the requested position.
 * The image is read on first paint and cached in a static field shared by every instance. Each
 * paint turns on quality rendering hints before drawing the image.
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

public final class LargeNineDigitIcon extends ImageIcon {
	private int width;
	private int height;
	private static BufferedImage image;
	
	public LargeNineDigitIcon() {
		width = 75;
		height = 125;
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
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		// If the read throws an IOException, the trace is printed, the field stays null and the
		// next paint tries again.
		if (image == null) {
			try {
				image = ImageIO.read(getClass().getResource("/images/timer/largeNineDigit.png"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Graphics2D g2w = (Graphics2D) g;
		g2w.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2w.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, 
				RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		g2w.setRenderingHint(RenderingHints.KEY_RESOLUTION_VARIANT, 
				RenderingHints.VALUE_RESOLUTION_VARIANT_SIZE_FIT);
		g2w.setRenderingHint(RenderingHints.KEY_RENDERING, 
				RenderingHints.VALUE_RENDER_QUALITY);
		g2w.setRenderingHint(RenderingHints.KEY_INTERPOLATION, 
				RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		g2w.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, 
				RenderingHints.VALUE_STROKE_PURE);
		g2w.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, 
				RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		
		// The transform only translates, so the image is drawn at its own pixel size whatever the
		// reported 75 by 125 icon size.
		AffineTransform transformer = new AffineTransform();
		transformer.translate(x, y);
		g2w.drawImage(image, transformer, null);
	}
}
