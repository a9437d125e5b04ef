/*
 * Paints a fixed vector shape as a Swing icon: a ring with eight short, rounded bars set around
 * it, built as one GeneralPath and filled in a single call. The constructor fixes the reported
 * size and a drawing offset. paintIcon derives one scale factor from that size and multiplies
 * every design coordinate by it. It then shifts the result by the paint position plus the offset,
 * and fills it with a color that passes through ThemeColors2.adaptColor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

/**
 * Vector icon drawn from a single filled path.
 */
public final class VectorPathIcon implements Icon
{

	/**
	 * Reported back as the icon size and used to derive the scale in paintIcon; only the
	 * constructor assigns these.
	 */
	private int		width, height;

	/**
	 * Added to the paint position in pixels and never multiplied by the scale, so they shift the
	 * shape without resizing it.
	 */
	private int		offsetX, offsetY;

	/**
	 * Origin constructor. This call forwards {@link VectorPathIcon#VectorPathIcon(int,int,int,int)} with the specified
	 * arguments {@code (16,16,0,0)}, see its documentation for additional remarks.
	 */
	public VectorPathIcon()
	{
		// Gives a 16x16 icon, which makes the scale in paintIcon exactly 1.0, so design
		// coordinates map one-to-one to pixels.
		this(16, 16, 0, 0);
	}

	/**
	 * Parameterized constructor. This initializes the {@link #width}, {@link #height}, {@link #offsetX} and
	 * {@link #offsetY} fields, respectively to the specified arguments {@code 'width', 'height', 'offsetX', 'offsetY'}.
	 *
	 * @param width the dimension to be set
	 * @param height the dimension to be set
	 * @param offsetX the offset to be set
	 * @param offsetY the offset to be set
	 */
	public VectorPathIcon(final int width, final int height, final int offsetX, final int offsetY)
	{
		// Values are stored without checks. A width or height of 0 makes the scale 0 in paintIcon,
		// which collapses every point onto the paint origin, so nothing visible is filled.
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	/**
	 * Returns the constructor's height, not the drawn shape's extent.
	 */
	@Override
	public final int getIconHeight()
	{
		return this.height;
	}

	/**
	 * Returns the constructor's width, not the drawn shape's extent.
	 */
	@Override
	public final int getIconWidth()
	{
		return this.width;
	}

	/**
	 * The component argument is not used. The scale is the smaller of width/16 and height/16, so
	 * the shape keeps its proportions and is anchored at the top-left rather than centered. For
	 * example, a 32x16 icon gives min(2.0, 1.0) = 1.0, leaving the right half empty.
	 */
	@Override
	public final void paintIcon(final Component component, final Graphics graphics, final int x, final int y)
	{
		// Take the lower of the two scales
		final double COEFF = Math.min(this.width / 16.0, this.height / 16.0);
		// The cast throws ClassCastException if the supplied Graphics is not a Graphics2D. The
		// rendering hints set below stay on this graphics object after the call returns.
		Graphics2D g2d = (Graphics2D) graphics;

		// Enable antialiasing for shapes
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Prefer rendering quality over speed
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		// Use high quality stroke
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

		// Example: painting at x = 5 with offsetX = 2 gives TX = 7, and at scale 1.0 the point
		// 10.026158 lands at 17.026158.
		final int TX = x + this.offsetX, TY = y + this.offsetY;
		// Scratch coordinates, reused for every segment. Each point is recomputed as scale *
		// designValue + origin just before it is passed to the path.
		double baseX, x1, y1, x2, y2, x3, y3;
		// A new GeneralPath uses the non-zero winding rule, which the ring's hole below depends
		// on.
		GeneralPath path = new GeneralPath();

		// First sub-shape: a vertical bar one unit wide, spanning x 9.53 to 10.53 and y 15.80 to
		// 18.01, with rounded ends.
		baseX = TX;
		x1 = COEFF * 10.026158 + baseX;
		y1 = COEFF * 15.798177 + TY;
		path.moveTo(x1, y1);

		x1 = COEFF * 10.271618 + baseX;
		y1 = COEFF * 15.798177 + TY;
		x2 = COEFF * 10.475767 + baseX;
		y2 = COEFF * 15.975052 + TY;
		x3 = COEFF * 10.518103 + baseX;
		y3 = COEFF * 16.208302 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 10.526158 + baseX;
		y1 = COEFF * 16.298178 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 10.526158 + baseX;
		y1 = COEFF * 17.512016 + TY;
		path.lineTo(x1, y1);

		// Each rounded corner is a cubic curve approximating a quarter circle of radius 0.5. The
		// control points sit 0.276 units from the ends, since 0.5 * 0.5523 ≈ 0.276, as in
		// 17.788158 - 17.512016.
		x1 = COEFF * 10.526158 + baseX;
		y1 = COEFF * 17.788158 + TY;
		x2 = COEFF * 10.3023 + baseX;
		y2 = COEFF * 18.012016 + TY;
		x3 = COEFF * 10.026158 + baseX;
		y3 = COEFF * 18.012016 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 9.780699 + baseX;
		y1 = COEFF * 18.012016 + TY;
		x2 = COEFF * 9.57655 + baseX;
		y2 = COEFF * 17.83514 + TY;
		x3 = COEFF * 9.534214 + baseX;
		y3 = COEFF * 17.601892 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 9.526158 + baseX;
		y1 = COEFF * 17.512016 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 9.526158 + baseX;
		y1 = COEFF * 16.298178 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 9.526158 + baseX;
		y1 = COEFF * 16.022036 + TY;
		x2 = COEFF * 9.750016 + baseX;
		y2 = COEFF * 15.798178 + TY;
		x3 = COEFF * 10.026158 + baseX;
		y3 = COEFF * 15.798178 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		// Closing each sub-shape before the next moveTo keeps the bars as separate outlines
		// instead of joining them with stray edges.
		path.closePath();

		// Diagonal bar to the lower right, running from about (14.12, 14.09) to (15.68, 15.65).
		// Its ends are rounded by curves around the corner points.
		x1 = COEFF * 14.823471 + baseX;
		y1 = COEFF * 14.089483 + TY;
		path.moveTo(x1, y1);

		x1 = COEFF * 15.681786 + baseX;
		y1 = COEFF * 14.947798 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 15.877048 + baseX;
		y1 = COEFF * 15.14306 + TY;
		x2 = COEFF * 15.877048 + baseX;
		y2 = COEFF * 15.459642 + TY;
		x3 = COEFF * 15.681786 + baseX;
		y3 = COEFF * 15.654904 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 15.486524 + baseX;
		y1 = COEFF * 15.850166 + TY;
		x2 = COEFF * 15.169941 + baseX;
		y2 = COEFF * 15.850166 + TY;
		x3 = COEFF * 14.974679 + baseX;
		y3 = COEFF * 15.654904 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 14.1163645 + baseX;
		y1 = COEFF * 14.79659 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 13.921103 + baseX;
		y1 = COEFF * 14.601328 + TY;
		x2 = COEFF * 13.921103 + baseX;
		y2 = COEFF * 14.284745 + TY;
		x3 = COEFF * 14.1163645 + baseX;
		y3 = COEFF * 14.089483 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 14.311626 + baseX;
		y1 = COEFF * 13.894221 + TY;
		x2 = COEFF * 14.628209 + baseX;
		y2 = COEFF * 13.894221 + TY;
		x3 = COEFF * 14.823471 + baseX;
		y3 = COEFF * 14.089483 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		path.closePath();

		// Mirror image of the previous bar on the left, running toward the lower left.
		x1 = COEFF * 5.9355536 + baseX;
		y1 = COEFF * 14.089483 + TY;
		path.moveTo(x1, y1);

		x1 = COEFF * 6.1308155 + baseX;
		y1 = COEFF * 14.284745 + TY;
		x2 = COEFF * 6.1308155 + baseX;
		y2 = COEFF * 14.601328 + TY;
		x3 = COEFF * 5.9355536 + baseX;
		y3 = COEFF * 14.79659 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 5.0772395 + baseX;
		y1 = COEFF * 15.654904 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 4.8819776 + baseX;
		y1 = COEFF * 15.850166 + TY;
		x2 = COEFF * 4.565395 + baseX;
		y2 = COEFF * 15.850166 + TY;
		x3 = COEFF * 4.370133 + baseX;
		y3 = COEFF * 15.654904 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 4.174871 + baseX;
		y1 = COEFF * 15.459642 + TY;
		x2 = COEFF * 4.174871 + baseX;
		y2 = COEFF * 15.14306 + TY;
		x3 = COEFF * 4.370133 + baseX;
		y3 = COEFF * 14.947798 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 5.228447 + baseX;
		y1 = COEFF * 14.089483 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 5.423709 + baseX;
		y1 = COEFF * 13.894221 + TY;
		x2 = COEFF * 5.7402916 + baseX;
		y2 = COEFF * 13.894221 + TY;
		x3 = COEFF * 5.9355536 + baseX;
		y3 = COEFF * 14.089483 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		path.closePath();

		// Outer circle of the ring, centered near (10.04, 10.02) with radius 14.517943 - 10.036488
		// ≈ 4.48. It is traced from the top toward the right, which is clockwise on screen since y
		// grows downward.
		x1 = COEFF * 10.036488 + baseX;
		y1 = COEFF * 5.534007 + TY;
		path.moveTo(x1, y1);

		x1 = COEFF * 12.511527 + baseX;
		y1 = COEFF * 5.534007 + TY;
		x2 = COEFF * 14.517943 + baseX;
		y2 = COEFF * 7.5404234 + TY;
		x3 = COEFF * 14.517943 + baseX;
		y3 = COEFF * 10.015463 + TY;
		// Control offset 12.511527 - 10.036488 ≈ 2.475 is 4.48 * 0.5523, the usual cubic
		// quarter-circle factor for this radius.
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 14.517943 + baseX;
		y1 = COEFF * 12.490503 + TY;
		x2 = COEFF * 12.511527 + baseX;
		y2 = COEFF * 14.49692 + TY;
		x3 = COEFF * 10.036488 + baseX;
		y3 = COEFF * 14.49692 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 7.5614476 + baseX;
		y1 = COEFF * 14.49692 + TY;
		x2 = COEFF * 5.5550313 + baseX;
		y2 = COEFF * 12.490503 + TY;
		x3 = COEFF * 5.5550313 + baseX;
		y3 = COEFF * 10.015463 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 5.5550313 + baseX;
		y1 = COEFF * 7.5404234 + TY;
		x2 = COEFF * 7.5614476 + baseX;
		y2 = COEFF * 5.5340066 + TY;
		x3 = COEFF * 10.036488 + baseX;
		y3 = COEFF * 5.5340066 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		path.closePath();

		// Inner circle with radius 10.036488 - 6.555032 ≈ 3.48, traced from the top toward the
		// left, opposite to the outer circle. Under non-zero winding the two contributions cancel
		// inside it, leaving a hole. The outer circle is filled as a ring one unit thick.
		// Reversing this direction would fill the center solid.
		x1 = COEFF * 10.036488 + baseX;
		y1 = COEFF * 6.534007 + TY;
		path.moveTo(x1, y1);

		x1 = COEFF * 8.113732 + baseX;
		y1 = COEFF * 6.534007 + TY;
		x2 = COEFF * 6.555032 + baseX;
		y2 = COEFF * 8.092709 + TY;
		x3 = COEFF * 6.555032 + baseX;
		y3 = COEFF * 10.015463 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 6.555032 + baseX;
		y1 = COEFF * 11.938218 + TY;
		x2 = COEFF * 8.113733 + baseX;
		y2 = COEFF * 13.496919 + TY;
		x3 = COEFF * 10.036488 + baseX;
		y3 = COEFF * 13.496919 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 11.959243 + baseX;
		y1 = COEFF * 13.496919 + TY;
		x2 = COEFF * 13.517943 + baseX;
		y2 = COEFF * 11.938217 + TY;
		x3 = COEFF * 13.517943 + baseX;
		y3 = COEFF * 10.015463 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 13.517943 + baseX;
		y1 = COEFF * 8.092708 + TY;
		x2 = COEFF * 11.959243 + baseX;
		y2 = COEFF * 6.534007 + TY;
		x3 = COEFF * 10.036488 + baseX;
		y3 = COEFF * 6.534007 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		path.closePath();

		// Horizontal bar to the right of the ring, spanning x 15.80 to 18.01 around y 10.03, with
		// the same half-unit rounded ends.
		x1 = COEFF * 17.514389 + baseX;
		y1 = COEFF * 9.532976 + TY;
		path.moveTo(x1, y1);

		x1 = COEFF * 17.790531 + baseX;
		y1 = COEFF * 9.532976 + TY;
		x2 = COEFF * 18.014389 + baseX;
		y2 = COEFF * 9.756834 + TY;
		x3 = COEFF * 18.014389 + baseX;
		y3 = COEFF * 10.032976 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 18.014389 + baseX;
		y1 = COEFF * 10.278436 + TY;
		x2 = COEFF * 17.837513 + baseX;
		y2 = COEFF * 10.482585 + TY;
		x3 = COEFF * 17.604265 + baseX;
		y3 = COEFF * 10.52492 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 17.514389 + baseX;
		y1 = COEFF * 10.532976 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 16.30055 + baseX;
		y1 = COEFF * 10.532976 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 16.024408 + baseX;
		y1 = COEFF * 10.532976 + TY;
		x2 = COEFF * 15.80055 + baseX;
		y2 = COEFF * 10.309118 + TY;
		x3 = COEFF * 15.80055 + baseX;
		y3 = COEFF * 10.032976 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 15.80055 + baseX;
		y1 = COEFF * 9.787517 + TY;
		x2 = COEFF * 15.977426 + baseX;
		y2 = COEFF * 9.583367 + TY;
		x3 = COEFF * 16.210674 + baseX;
		y3 = COEFF * 9.541032 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 16.30055 + baseX;
		y1 = COEFF * 9.532976 + TY;
		path.lineTo(x1, y1);

		path.closePath();

		// Horizontal bar to the left of the ring, spanning x 2.04 to 4.26 around y 10.01.
		x1 = COEFF * 3.7579412 + baseX;
		y1 = COEFF * 9.509665 + TY;
		path.moveTo(x1, y1);

		x1 = COEFF * 4.034084 + baseX;
		y1 = COEFF * 9.509665 + TY;
		x2 = COEFF * 4.2579412 + baseX;
		y2 = COEFF * 9.733522 + TY;
		x3 = COEFF * 4.2579412 + baseX;
		y3 = COEFF * 10.009665 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 4.2579412 + baseX;
		y1 = COEFF * 10.255124 + TY;
		x2 = COEFF * 4.081066 + baseX;
		y2 = COEFF * 10.459273 + TY;
		x3 = COEFF * 3.847817 + baseX;
		y3 = COEFF * 10.501609 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 3.7579412 + baseX;
		y1 = COEFF * 10.509665 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 2.5441017 + baseX;
		y1 = COEFF * 10.509665 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 2.2679594 + baseX;
		y1 = COEFF * 10.509665 + TY;
		x2 = COEFF * 2.0441017 + baseX;
		y2 = COEFF * 10.285807 + TY;
		x3 = COEFF * 2.0441017 + baseX;
		y3 = COEFF * 10.009665 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 2.0441017 + baseX;
		y1 = COEFF * 9.764205 + TY;
		x2 = COEFF * 2.2209768 + baseX;
		y2 = COEFF * 9.560056 + TY;
		x3 = COEFF * 2.454226 + baseX;
		y3 = COEFF * 9.51772 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 2.5441017 + baseX;
		y1 = COEFF * 9.509665 + TY;
		path.lineTo(x1, y1);

		path.closePath();

		// Diagonal bar toward the upper left, between about (4.37, 4.38) and (5.94, 5.95), with
		// curved ends.
		x1 = COEFF * 5.0079927 + baseX;
		y1 = COEFF * 4.3235784 + TY;
		path.moveTo(x1, y1);

		x1 = COEFF * 5.0772405 + baseX;
		y1 = COEFF * 4.381434 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 5.9355545 + baseX;
		y1 = COEFF * 5.239748 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 6.1308165 + baseX;
		y1 = COEFF * 5.43501 + TY;
		x2 = COEFF * 6.1308165 + baseX;
		y2 = COEFF * 5.7515926 + TY;
		x3 = COEFF * 5.9355545 + baseX;
		y3 = COEFF * 5.9468546 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 5.761988 + baseX;
		y1 = COEFF * 6.120421 + TY;
		x2 = COEFF * 5.4925637 + baseX;
		y2 = COEFF * 6.139706 + TY;
		x3 = COEFF * 5.2976956 + baseX;
		y3 = COEFF * 6.00471 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 5.228448 + baseX;
		y1 = COEFF * 5.9468546 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 4.370134 + baseX;
		y1 = COEFF * 5.0885406 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 4.174872 + baseX;
		y1 = COEFF * 4.8932786 + TY;
		x2 = COEFF * 4.174872 + baseX;
		y2 = COEFF * 4.576696 + TY;
		x3 = COEFF * 4.370134 + baseX;
		y3 = COEFF * 4.381434 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 4.5437 + baseX;
		y1 = COEFF * 4.2078676 + TY;
		x2 = COEFF * 4.8131247 + baseX;
		y2 = COEFF * 4.1885824 + TY;
		x3 = COEFF * 5.0079927 + baseX;
		y3 = COEFF * 4.3235784 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		path.closePath();

		// Diagonal bar toward the upper right, mirroring the previous one across x ≈ 10.03.
		x1 = COEFF * 15.681787 + baseX;
		y1 = COEFF * 4.381434 + TY;
		path.moveTo(x1, y1);

		x1 = COEFF * 15.855352 + baseX;
		y1 = COEFF * 4.5550003 + TY;
		x2 = COEFF * 15.874638 + baseX;
		y2 = COEFF * 4.8244247 + TY;
		x3 = COEFF * 15.739642 + baseX;
		y3 = COEFF * 5.019293 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 15.681787 + baseX;
		y1 = COEFF * 5.0885406 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 14.823472 + baseX;
		y1 = COEFF * 5.9468546 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 14.62821 + baseX;
		y1 = COEFF * 6.1421165 + TY;
		x2 = COEFF * 14.311627 + baseX;
		y2 = COEFF * 6.1421165 + TY;
		x3 = COEFF * 14.116365 + baseX;
		y3 = COEFF * 5.9468546 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 13.9428 + baseX;
		y1 = COEFF * 5.7732882 + TY;
		x2 = COEFF * 13.923514 + baseX;
		y2 = COEFF * 5.503864 + TY;
		x3 = COEFF * 14.05851 + baseX;
		y3 = COEFF * 5.3089957 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 14.116365 + baseX;
		y1 = COEFF * 5.239748 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 14.97468 + baseX;
		y1 = COEFF * 4.381434 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 15.169942 + baseX;
		y1 = COEFF * 4.186172 + TY;
		x2 = COEFF * 15.486525 + baseX;
		y2 = COEFF * 4.186172 + TY;
		x3 = COEFF * 15.681787 + baseX;
		y3 = COEFF * 4.381434 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		path.closePath();

		// Vertical bar above the ring, spanning y 2.02 to 4.24 around x 10.03. It is the last
		// sub-shape before the whole path is filled once with the adapted color.
		x1 = COEFF * 10.029444 + baseX;
		y1 = COEFF * 2.0243218 + TY;
		path.moveTo(x1, y1);

		x1 = COEFF * 10.274903 + baseX;
		y1 = COEFF * 2.0243218 + TY;
		x2 = COEFF * 10.479053 + baseX;
		y2 = COEFF * 2.201197 + TY;
		x3 = COEFF * 10.521388 + baseX;
		y3 = COEFF * 2.434446 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 10.529444 + baseX;
		y1 = COEFF * 2.5243218 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 10.529444 + baseX;
		y1 = COEFF * 3.738161 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 10.529444 + baseX;
		y1 = COEFF * 4.0143037 + TY;
		x2 = COEFF * 10.305586 + baseX;
		y2 = COEFF * 4.238161 + TY;
		x3 = COEFF * 10.029444 + baseX;
		y3 = COEFF * 4.238161 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 9.783984 + baseX;
		y1 = COEFF * 4.238161 + TY;
		x2 = COEFF * 9.579835 + baseX;
		y2 = COEFF * 4.061286 + TY;
		x3 = COEFF * 9.537499 + baseX;
		y3 = COEFF * 3.8280368 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		x1 = COEFF * 9.529444 + baseX;
		y1 = COEFF * 3.738161 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 9.529444 + baseX;
		y1 = COEFF * 2.5243216 + TY;
		path.lineTo(x1, y1);

		x1 = COEFF * 9.529444 + baseX;
		y1 = COEFF * 2.2481792 + TY;
		x2 = COEFF * 9.753302 + baseX;
		y2 = COEFF * 2.0243216 + TY;
		x3 = COEFF * 10.029444 + baseX;
		y3 = COEFF * 2.0243216 + TY;
		path.curveTo(x1, y1, x2, y2, x3, y3);

		// This final close completes the path, which is then painted with a single fill, so all
		// nine outlines share one color and one winding evaluation.
		path.closePath();

		// Set paint for filling
		g2d.setPaint(ThemeColors2.adaptColor(new Color(2171169)));

		// Fill the path according to the paint
		g2d.fill(path);
	}
}
