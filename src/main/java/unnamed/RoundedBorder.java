/*
 * Draws a one-pixel rounded-rectangle border with a fixed arc of 20 and reports insets of 2 on
 * every side. paintBorder works on a copy of the Graphics. It first paints the parent's background
 * into the corners outside the rounded shape, then strokes the outline in the look-and-feel border
 * color.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * Rounded-corner border.
 */
public final class RoundedBorder extends AbstractBorder {
	/**
	 * Arc value.
	 */
	private final int arc;

	/**
	 * Default constructor.
	 * The arc value would be 20.
	 */
	public RoundedBorder() {
		// Delegates to the byte constructor, which sets the same arc of 20.
		this((byte) 0);
	}
	
	/**
	 * Constructor.
	 * The arc value would be 20.
	 * @param abc Unused.
	 */
	public RoundedBorder(byte abc) {
		this.arc = 20;
	}

	@Override
	public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Graphics2D g2d;
		// Working on a copy keeps the antialiasing hint and colors from reaching the caller; the
		// copy is released by dispose at the end.
		g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Width and height are reduced by one so the stroked right and bottom edges fall inside
		// the border's bounds.
		RoundRectangle2D.Double path = new RoundRectangle2D.Double(x, y, width - 1, height - 1, arc, arc);
		// The corner fill needs a parent to take its background color from; without one, only the
		// outline is drawn.
		if (c.getParent() != null) {
			// The full bounds minus the rounded shape leave only the four corner regions.
			Area corner = new Area(new Rectangle2D.Double(x, y, width, height));
			corner.subtract(new Area(path));
			g2d.setColor(c.getParent().getBackground());
			g2d.fill(corner);
		}
		// Falls back to gray when the look and feel defines no Component.borderColor.
		Color color = UIManager.getColor("Component.borderColor");
		if (color == null) {
			color = Color.gray;
		}
		g2d.setColor(color);
		g2d.draw(path);
		g2d.dispose();
	}

	@Override
	public final Insets getBorderInsets(Component c) {
		return new Insets(2, 2, 2, 2);
	}

	@Override
	public final Insets getBorderInsets(Component c, Insets insets) {
		// This overload fills in and returns the caller's Insets object instead of allocating a
		// new one, using the same 2-pixel values as the other overload.
		insets.bottom = 2;
		insets.top = 2;
		insets.right = 2;
		insets.left = 2;
		return insets;
	}

}
