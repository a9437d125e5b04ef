/*
 * Draws a small calculator glyph as a Swing Icon: a rounded body, a display window and six round
 * keys, all filled in one light gray. The constructor fixes the reported size and a drawing
 * offset. paintIcon turns the size into one uniform scale factor. It then builds every shape into
 * a single GeneralPath, scaled and shifted by the paint origin plus the offset, and fills that
 * path once. Each outline is an outer contour paired with an inner one wound the opposite way,
 * which the path's default non-zero winding rule leaves unfilled.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class CalculatorIcon implements Icon {

  /**
   * Reported size and the only inputs to the scale factor; nothing checks them, so a zero width or
   * height gives scale 0 and the whole path collapses to a point.
   */
  private int width;
  private int height;
  /**
   * Shift added to the paint origin in device units, applied unscaled.
   */
  private int offsetX;
  private int offsetY;

  /**
   * Matches the 12 by 16 unit grid the path is written in, so the scale is exactly 1.
   */
  public CalculatorIcon() {
    this(12, 16, 0, 0);
  }
  
  public CalculatorIcon(int width, int height, int offsetX, int offsetY) {
	this.width = width;
    this.height = height;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  @Override
  public final int getIconHeight() {
    return height;
  }

  @Override
  public final int getIconWidth() {
    return width;
  }

  
  /** Paints the icon. */
  @Override
  public final void paintIcon(Component component, Graphics g, int x, int y) {
    // Path coordinates are designed for a 12x16 icon; scale uniformly to fit.
    double scale = Math.min(width / 12., height / 16.);
    // Worked example: a 24 by 16 icon gives min(2.0, 1.0) = 1.0, so the height limits the size and
    // the glyph keeps its proportions with width left over; 24 by 32 gives 2.0. The cast throws
    // ClassCastException for any Graphics that is not a Graphics2D.
    final Graphics2D g2 = (Graphics2D) g;
    // These hints are set on the caller's Graphics object itself, so they stay in effect for
    // whatever it draws afterwards; anti-aliasing matters because each key is only two units
    // across.
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setRenderingHint(RenderingHints.KEY_RENDERING,
        RenderingHints.VALUE_RENDER_QUALITY);
    g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
        RenderingHints.VALUE_STROKE_PURE);
    
    // Added after the scale is chosen, so offsets move the glyph without resizing it.
    x += offsetX;
    y += offsetY;

    g2.setPaint(new Color(242, 242, 242));
    GeneralPath path = new GeneralPath();
    // Outer body contour, spanning 4 to 16 across and 2 to 18 down, so at scale 1 it covers x+4 to
    // x+16 and y+2 to y+18. Corners are radius 2.5 quarter circles whose cubic control points sit
    // 2.5 * 0.5523 = 1.3807 from the ends, as in 13.5 + 1.3807 = 14.8807.
    path.moveTo(13.5 * scale + x, 2 * scale + y);
    path.curveTo(14.8807 * scale + x, 2 * scale + y, 16 * scale + x,
        3.1192899 * scale + y, 16 * scale + x, 4.5 * scale + y);
    path.lineTo(16 * scale + x, 15.5 * scale + y);
    path.curveTo(16 * scale + x, 16.8807 * scale + y, 14.8807 * scale + x,
        18 * scale + y, 13.5 * scale + x, 18 * scale + y);
    path.lineTo(6.5 * scale + x, 18 * scale + y);
    path.curveTo(5.11929 * scale + x, 18 * scale + y, 4 * scale + x,
        16.8807 * scale + y, 4 * scale + x, 15.5 * scale + y);
    path.lineTo(4 * scale + x, 4.5 * scale + y);
    path.curveTo(4 * scale + x, 3.1192899 * scale + y, 5.11929 * scale + x,
        2 * scale + y, 6.5 * scale + x, 2 * scale + y);
    path.closePath();
    // Inner body contour, inset one unit with corner radius 1.5 (control offset 0.8284) and traced
    // right to left, opposite to the outer one; the two cancel inside it, leaving a frame one unit
    // thick. With the same direction as the outer contour the body would fill solid and the
    // same-colored keys would vanish.
    path.moveTo(13.5 * scale + x, 3 * scale + y);
    path.lineTo(6.5 * scale + x, 3 * scale + y);
    path.curveTo(5.67157 * scale + x, 3 * scale + y, 5 * scale + x,
        3.67157 * scale + y, 5 * scale + x, 4.5 * scale + y);
    path.lineTo(5 * scale + x, 15.5 * scale + y);
    path.curveTo(5 * scale + x, 16.3284 * scale + y, 5.67157 * scale + x,
        17 * scale + y, 6.5 * scale + x, 17 * scale + y);
    path.lineTo(13.5 * scale + x, 17 * scale + y);
    path.curveTo(14.3284 * scale + x, 17 * scale + y, 15 * scale + x,
        16.3284 * scale + y, 15 * scale + x, 15.5 * scale + y);
    path.lineTo(15 * scale + x, 4.5 * scale + y);
    path.curveTo(15 * scale + x, 3.67157 * scale + y, 14.3284 * scale + x,
        3 * scale + y, 13.5 * scale + x, 3 * scale + y);
    path.closePath();
    // Six keys of radius 1 centered at x = 7, 10 and 13 on rows y = 14 and 11, each four quarter
    // curves with control offset 0.5523; they lie in the body's hole, where the winding count is
    // zero, so they fill solid.
    path.moveTo(7 * scale + x, 13 * scale + y);
    path.curveTo(7.55228 * scale + x, 13 * scale + y, 8 * scale + x,
        13.4477 * scale + y, 8 * scale + x, 14 * scale + y);
    path.curveTo(8 * scale + x, 14.5523 * scale + y, 7.55228 * scale + x,
        15 * scale + y, 7 * scale + x, 15 * scale + y);
    path.curveTo(6.44772 * scale + x, 15 * scale + y, 6 * scale + x,
        14.5523 * scale + y, 6 * scale + x, 14 * scale + y);
    path.curveTo(6 * scale + x, 13.4477 * scale + y, 6.44772 * scale + x,
        13 * scale + y, 7 * scale + x, 13 * scale + y);
    path.closePath();
    path.moveTo(13 * scale + x, 13 * scale + y);
    path.curveTo(13.5522995 * scale + x, 13 * scale + y, 14 * scale + x,
        13.4477 * scale + y, 14 * scale + x, 14 * scale + y);
    path.curveTo(14 * scale + x, 14.5523 * scale + y, 13.5523 * scale + x,
        15 * scale + y, 13 * scale + x, 15 * scale + y);
    path.curveTo(12.4477 * scale + x, 15 * scale + y, 12 * scale + x,
        14.5523 * scale + y, 12 * scale + x, 14 * scale + y);
    path.curveTo(12 * scale + x, 13.4477 * scale + y, 12.4477 * scale + x,
        13 * scale + y, 13 * scale + x, 13 * scale + y);
    path.closePath();
    path.moveTo(10 * scale + x, 13 * scale + y);
    path.curveTo(10.5522995 * scale + x, 13 * scale + y, 11 * scale + x,
        13.4477 * scale + y, 11 * scale + x, 14 * scale + y);
    path.curveTo(11 * scale + x, 14.5523 * scale + y, 10.5523 * scale + x,
        15 * scale + y, 10 * scale + x, 15 * scale + y);
    path.curveTo(9.44772 * scale + x, 15 * scale + y, 9 * scale + x,
        14.5523 * scale + y, 9 * scale + x, 14 * scale + y);
    path.curveTo(9 * scale + x, 13.4477 * scale + y, 9.44772 * scale + x,
        13 * scale + y, 10 * scale + x, 13 * scale + y);
    path.closePath();
    path.moveTo(7 * scale + x, 10 * scale + y);
    path.curveTo(7.55228 * scale + x, 10 * scale + y, 8 * scale + x,
        10.4477 * scale + y, 8 * scale + x, 11 * scale + y);
    path.curveTo(8 * scale + x, 11.5523 * scale + y, 7.55228 * scale + x,
        12 * scale + y, 7 * scale + x, 12 * scale + y);
    path.curveTo(6.44772 * scale + x, 12 * scale + y, 6 * scale + x,
        11.5523 * scale + y, 6 * scale + x, 11 * scale + y);
    path.curveTo(6 * scale + x, 10.4477 * scale + y, 6.44772 * scale + x,
        10 * scale + y, 7 * scale + x, 10 * scale + y);
    path.closePath();
    path.moveTo(13 * scale + x, 10 * scale + y);
    path.curveTo(13.5522995 * scale + x, 10 * scale + y, 14 * scale + x, 10.4477
        * scale + y, 14 * scale + x, 11 * scale + y);
    path.curveTo(14 * scale + x, 11.5523 * scale + y, 13.5523 * scale + x,
        12 * scale + y, 13 * scale + x, 12 * scale + y);
    path.curveTo(12.4477 * scale + x, 12 * scale + y, 12 * scale + x,
        11.5523 * scale + y, 12 * scale + x, 11 * scale + y);
    path.curveTo(12 * scale + x, 10.4477 * scale + y, 12.4477 * scale + x,
        10 * scale + y, 13 * scale + x, 10 * scale + y);
    path.closePath();
    path.moveTo(10 * scale + x, 10 * scale + y);
    path.curveTo(10.5522995 * scale + x, 10 * scale + y, 11 * scale + x,
        10.4477 * scale + y, 11 * scale + x, 11 * scale + y);
    path.curveTo(11 * scale + x, 11.5523 * scale + y, 10.5523 * scale + x,
        12 * scale + y, 10 * scale + x, 12 * scale + y);
    path.curveTo(9.44772 * scale + x, 12 * scale + y, 9 * scale + x,
        11.5523 * scale + y, 9 * scale + x, 11 * scale + y);
    path.curveTo(9 * scale + x, 10.4477 * scale + y, 9.44772 * scale + x,
        10 * scale + y, 10 * scale + x, 10 * scale + y);
    path.closePath();
    // Outer display contour from (6, 4) to (14, 8) with corner radius 1.5; the short lineTo after
    // each corner bridges from where the curve ends, such as (13.993, 5.356), to the straight edge
    // at (14, 5.5).
    path.moveTo(12.5 * scale + x, 4 * scale + y);
    path.curveTo(13.279671 * scale + x, 4 * scale + y, 13.920445 * scale + x,
        4.5948853 * scale + y, 13.993134 * scale + x, 5.3555393 * scale + y);
    path.lineTo(14 * scale + x, 5.5 * scale + y);
    path.lineTo(14 * scale + x, 6.5 * scale + y);
    path.curveTo(14 * scale + x, 7.279699 * scale + y, 13.405087 * scale + x,
        7.9204493 * scale + y, 12.644456 * scale + x, 7.9931335 * scale + y);
    path.lineTo(12.5 * scale + x, 8 * scale + y);
    path.lineTo(7.5 * scale + x, 8 * scale + y);
    path.curveTo(6.720301 * scale + x, 8 * scale + y, 6.0795507 * scale + x,
        7.4051147 * scale + y, 6.0068665 * scale + x, 6.6444607 * scale + y);
    path.lineTo(6 * scale + x, 6.5 * scale + y);
    path.lineTo(6 * scale + x, 5.5 * scale + y);
    path.curveTo(6 * scale + x, 4.720301 * scale + y, 6.5948853 * scale + x,
        4.0795507 * scale + y, 7.3555393 * scale + x, 4.0068665 * scale + y);
    path.lineTo(7.5 * scale + x, 4 * scale + y);
    path.closePath();
    // Inner display contour, inset one unit with corner radius 0.5 and wound opposite to the outer
    // one, leaving an unfilled window from (7, 5) to (13, 7).
    path.moveTo(12.5 * scale + x, 5 * scale + y);
    path.lineTo(7.5 * scale + x, 5 * scale + y);
    path.curveTo(7.2545424 * scale + x, 5 * scale + y, 7.050392 * scale + x,
        5.176877 * scale + y, 7.0080557 * scale + x, 5.410125 * scale + y);
    path.lineTo(7 * scale + x, 5.5 * scale + y);
    path.lineTo(7 * scale + x, 6.5 * scale + y);
    path.curveTo(7 * scale + x, 6.7454576 * scale + y, 7.176877 * scale + x,
        6.949608 * scale + y, 7.410125 * scale + x, 6.9919443 * scale + y);
    path.lineTo(7.5 * scale + x, 7 * scale + y);
    path.lineTo(12.5 * scale + x, 7 * scale + y);
    path.curveTo(12.745422 * scale + x, 7 * scale + y, 12.9496 * scale + x,
        6.823123 * scale + y, 12.991943 * scale + x, 6.589875 * scale + y);
    path.lineTo(13 * scale + x, 6.5 * scale + y);
    path.lineTo(13 * scale + x, 5.5 * scale + y);
    path.curveTo(13 * scale + x, 5.2545424 * scale + y, 12.8230915 * scale + x,
        5.050392 * scale + y, 12.589865 * scale + x, 5.0080557 * scale + y);
    path.closePath();
    // Winding is counted across all ten contours of the one path, which is why the inner contours
    // cut holes only in the shapes that surround them.
    g2.fill(path);

  }
}
