package unnamed;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.RoundRectangle2D;

import javax.swing.border.AbstractBorder;

public final class StrokeBorder extends AbstractBorder {

	private int strokeWidth;
	private int arc;
	private Paint paint;
	private Stroke stroke;
	private Object antialiasHint;

	/**
	 * Creates a rounded rectangular border with specified
	 * {@code Paint} and stroke line width.
	 * @param paint the {@code Paint} object used to draw
	 *        this {@code StrokeBorder}
	 * @param width an integer specifying the stroke line width
	 */
	public StrokeBorder(final Paint paint, final int width) {
		this.paint = paint;
		this.strokeWidth = width;
		this.arc = 12;
		this.stroke = new BasicStroke(width);
		this.antialiasHint = RenderingHints.VALUE_ANTIALIAS_ON;
	}

	/**
	 * Reinitialize the insets parameter with this border's current insets,
	 * or create new insets if the parameter is {@code null}.
	 * @param c the component for which this border insets value applies
	 * @param insets the {@code Insets} object to be reinitialized
	 * @return the reinitialized {@code insets}
	 */
	@Override
	public final Insets getBorderInsets(final Component c, final Insets insets) {
		final int stroke = Math.min(this.strokeWidth, this.arc);
		if (insets == null) {
			return new Insets(stroke, stroke, stroke, stroke);
		}
		insets.bottom = stroke;
		insets.right = stroke;
		insets.top = stroke;
		insets.left = stroke;
		return insets;
	}

	/**
	 * Paints the border for the specified component with the
	 * specified position and size.
	 * @param c the component for which this border is being painted
	 * @param g the paint graphics
	 * @param x an integer specifying the position in the x direction
	 * @param y an integer specifying the position in the y direction
	 * @param width an integer specifying the width of the component
	 * @param height an integer specifying the height of the component
	 */
	@Override
	public final void paintBorder(final Component c, final Graphics g, final int x, final int y,
			final int width, final int height) {
		final Graphics2D g2d = (Graphics2D) g;

		// Save...

		final Paint oldPaint = g2d.getPaint();
		final Stroke oldStroke = g2d.getStroke();
		final Object oldAAHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		try {
			// Paint...
			g2d.setPaint(this.paint != null ? this.paint : c.getForeground());
			g2d.setStroke(this.stroke);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
			final float halfStroke = this.strokeWidth / 2.0f;
			g2d.draw(new RoundRectangle2D.Float(x + halfStroke, y + halfStroke,
				width - this.strokeWidth, height - this.strokeWidth,
				this.arc, this.arc)
			);
		}
		finally {
			// Restore
			g2d.setPaint(oldPaint);
			g2d.setStroke(oldStroke);
			if (this.antialiasHint != null) {
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAAHint);
			}
		}
	}

}
