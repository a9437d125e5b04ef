/*
 * Paints a scalable Swing icon: a filled square with rounded corners and a triangular hole
 * pointing left. The constructor fixes size and offset, and paintIcon builds one path from a
 * 42-unit design grid scaled to that size.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class RoundedPlayIcon implements Icon {
   /**
    * Reported size, which also sets the drawing scale; the offsets shift the drawing away from the
    * position Swing passes in.
    */
   private int iconWidth;
   private int iconHeight;
   private int offsetX;
   private int offsetY;

   /**
    * The default size equals the design grid, so the scale is 1.
    */
   public RoundedPlayIcon() {
      this(42, 42, 0, 0);
   }

   public RoundedPlayIcon(int width, int height, int offsetX, int offsetY) {
      this.iconWidth = width;
      this.iconHeight = height;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   public final int getIconHeight() {
      return this.iconHeight;
   }

   public final int getIconWidth() {
      return this.iconWidth;
   }

   public final void paintIcon(Component component, Graphics graphics, int x, int y) {
      // Takes the smaller ratio so the shape keeps its proportions; for example, 84 by 42 gives
      // min(2, 1) = 1.
      double scale = Math.min((double)this.iconWidth / 42.0D, (double)this.iconHeight / 42.0D);
      Graphics2D g2;
      (g2 = (Graphics2D)graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
      // The offsets are added to the caller's position before any path point is placed.
      x += this.offsetX;
      y += this.offsetY;
      int left = x;
      double factor = scale;
      Graphics2D target = g2;
      GeneralPath path;
      (path = new GeneralPath()).moveTo(factor * 41.0D + (double)left, factor * 4.0D + (double)y);
      path.lineTo(factor * 9.0D + (double)left, factor * 4.0D + (double)y);
      path.curveTo(factor * 6.24D + (double)left, factor * 4.0D + (double)y, factor * 4.0D + (double)left, factor * 6.24D + (double)y, factor * 4.0D + (double)left, factor * 9.0D + (double)y);
      path.lineTo(factor * 4.0D + (double)left, factor * 41.0D + (double)y);
      path.curveTo(factor * 4.0D + (double)left, factor * 43.76D + (double)y, factor * 6.24D + (double)left, factor * 46.0D + (double)y, factor * 9.0D + (double)left, factor * 46.0D + (double)y);
      path.lineTo(factor * 41.0D + (double)left, factor * 46.0D + (double)y);
      path.curveTo(factor * 43.76D + (double)left, factor * 46.0D + (double)y, factor * 46.0D + (double)left, factor * 43.76D + (double)y, factor * 46.0D + (double)left, factor * 41.0D + (double)y);
      path.lineTo(factor * 46.0D + (double)left, factor * 9.0D + (double)y);
      path.curveTo(factor * 46.0D + (double)left, factor * 6.24D + (double)y, factor * 43.76D + (double)left, factor * 4.0D + (double)y, factor * 41.0D + (double)left, factor * 4.0D + (double)y);
      path.closePath();
      // The triangle runs the opposite way, so under GeneralPath's default non-zero winding rule
      // it is cut out of the fill.
      path.moveTo(factor * 16.0D + (double)left, factor * 25.0D + (double)y);
      path.lineTo(factor * 30.0D + (double)left, factor * 16.0D + (double)y);
      path.lineTo(factor * 30.0D + (double)left, factor * 34.0D + (double)y);
      path.lineTo(factor * 16.0D + (double)left, factor * 25.0D + (double)y);
      path.closePath();
      // One fill call paints both subpaths in the colour returned by ThemeColors2.adaptColor for
      // black.
      target.setPaint(ThemeColors2.adaptColor(Color.BLACK));
      target.fill(path);
   }
}
