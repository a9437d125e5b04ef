package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * This class implements the Icon interface and draws two text strings,
 * vertically offset, centered within the icon's width.
 */
public final class TitledIcon implements Icon {
	
	private int width = 65, height = 65;

	private int offsetX = 0;
	private int offsetY = 0;

	private Color textColor;

	private String title;
	private String subtitle;
	
	/** 
	 * Constructor, sets the color, and two strings.
	 */
	public TitledIcon(final Color textColor, final String title, final String subtitle) {
		this.textColor = textColor;
		this.title = title;
		this.subtitle = subtitle;
	}
	
	/**
	 * Return the icon height.
	 */
	@Override
	public final int getIconHeight() {
		return height;
	}
	
	/**
	 * Return the icon width.
	 */
	@Override
	public final int getIconWidth() {
		return width;
	}
	
	/**
	 * Paint the two strings with the specified color; the given
	 * location is not used.
	 */
	@Override
	public final void paintIcon(final Component compenent, final Graphics graphics, final int x, final int y) {
		final Graphics2D g2D = (Graphics2D)graphics;
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		
		g2D.setPaint(textColor);
		g2D.setFont(new Font("Helvetica Neue", Font.BOLD, 20));
		FontMetrics metrics = g2D.getFontMetrics();
		
		double posX, posY;
		posX = (width / 2.0) - (metrics.stringWidth(title) / 2.0);
		posY = height / 2.0;
		
		g2D.drawString(title, (float)posX, (float)posY);
		
		g2D.setFont(new Font("Helvetica Neue", Font.PLAIN, 12));
		metrics = g2D.getFontMetrics();
		
		posX = (width / 2.0) - (metrics.stringWidth(subtitle) / 2.0);
		posY = height;
		
		g2D.drawString(subtitle, (float)posX, (float)posY);
	}
}
