/*
 * Draws a small vector icon with Java2D and scales it to the requested size. The shape is written
 * as a GeneralPath on a 42-unit design grid, and every coordinate is multiplied by one uniform
 * scale factor. Four closed sub-paths are filled together: an outer and an inner rounded
 * rectangle, and an outer and an inner arrow triangle. Each inner shape runs opposite to its outer
 * one, so the default non-zero winding rule leaves both the frame and the arrow as hollow
 * outlines. The fill colour is passed through ThemeColors2.adaptColor.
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
 * <p>Icon drawing a left-pointing arrow inside a rounded frame.</p>
 */
public final class PageIcon implements Icon {
  /**
   * The icon size reported to Swing. It also sets the scale of the drawing.
   */
  private int width = 42;
  private int height = 42;
  /**
   * Offsets added to the x and y that Swing passes in, shifting the shape within its slot.
   */
  private int offsetX = 0;
  private int offsetY = 0;
  
  /**
   * <p>Constructor for page icon with default width and
   * height.</p>
   */
  public PageIcon() {
    // 42 by 42 matches the design grid, so the scale factor is 1.
    this( 42, 42, 0, 0 );
  }
  
  /**
   * <p>Constructor for page icon with given size and offset.</p>
   * 
   * @param width int value for icon width.
   * @param height int value for icon height.
   * @param offsetX int horizontal offset.
   * @param offsetY int vertical offset.
   */
  public PageIcon( int width, int height, int offsetX, int offsetY ) {
    this.width = width;
    this.height = height;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
  
  /* (non-Javadoc)
   * @see javax.swing.Icon#getIconHeight()
   */
  public final int getIconHeight() {
    return this.height;
  }
  
  /* (non-Javadoc)
   * @see javax.swing.Icon#getIconWidth()
   */
  public final int getIconWidth() {
    return this.width;
  }
  
  /* (non-Javadoc)
   * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
   */
  public final void paintIcon( Component c, Graphics g, int x, int y ) {
    // Size of the grid the path coordinates below are written on.
    double originalFormat =
      ( double ) 42.0;
    double scaleX =
      ( double ) this.width / originalFormat;
    double scaleY =
      ( double ) this.height / originalFormat;
    // The smaller ratio is used for both axes, so the shape keeps its proportions. Worked example:
    // an 84 by 42 icon gives scaleX 2 and scaleY 1, so scaleMin is 1 and the shape is drawn at
    // grid size.
    double scaleMin =
      Math.min( scaleX, scaleY );
    Graphics2D g2 =
      ( Graphics2D ) g;
    // These hints are set on the caller's Graphics and are not reset afterwards.
    g2.setRenderingHint(
      RenderingHints.KEY_ANTIALIASING,
      RenderingHints.VALUE_ANTIALIAS_ON );
    g2.setRenderingHint(
        RenderingHints.KEY_RENDERING,
        RenderingHints.VALUE_RENDER_QUALITY );
    g2.setRenderingHint(
      RenderingHints.KEY_STROKE_CONTROL,
      RenderingHints.VALUE_STROKE_PURE );
    GeneralPath gp =
      new GeneralPath();
    int drawX = x + this.offsetX;
    int drawY = y + this.offsetY;
    // Outer rounded rectangle from 4 to 46 units on each axis. The curveTo calls round its corners
    // with a radius of 5 units. It runs counter-clockwise on screen.
    gp.moveTo( drawX + ( scaleMin *  9 ), drawY + ( scaleMin *  4 ) );
    gp.curveTo( drawX + ( scaleMin *  6.250484 ), drawY + ( scaleMin *   4 ), drawX + ( scaleMin *  4 ), drawY + ( scaleMin *  6.250484 ), drawX + ( scaleMin *  4 ), drawY + ( scaleMin *  9 ) );
    gp.lineTo( drawX + ( scaleMin *  4 ), drawY + ( scaleMin * 41 ) );
    gp.curveTo( drawX + ( scaleMin *  4 ), drawY + ( scaleMin * 43.749516 ), drawX + ( scaleMin * 6.250484 ), drawY + ( scaleMin * 46 ), drawX + ( scaleMin * 9 ), drawY + ( scaleMin * 46 ) );
    gp.lineTo( drawX + ( scaleMin * 41 ), drawY + ( scaleMin * 46 ) );
    gp.curveTo( drawX + ( scaleMin * 43.749516 ), drawY + ( scaleMin * 46 ), drawX + ( scaleMin * 46 ), drawY + ( scaleMin * 43.749516 ), drawX + ( scaleMin * 46 ), drawY + ( scaleMin * 41 ) );
    gp.lineTo( drawX + ( scaleMin * 46 ), drawY + ( scaleMin *  9 ) );
    gp.curveTo( drawX + ( scaleMin * 46 ), drawY + ( scaleMin * 6.250484 ), drawX + ( scaleMin * 43.749516 ), drawY + ( scaleMin *  4 ), drawX + ( scaleMin * 41 ), drawY + ( scaleMin *  4 ) );
    gp.lineTo( drawX + ( scaleMin *  9 ), drawY + ( scaleMin *  4 ) );
    gp.closePath();
    // Inner rounded rectangle from 6 to 44 units with corner radius 3. It runs clockwise, opposite
    // to the outer one, so the 2-unit band between them is filled and the middle stays empty.
    gp.moveTo( drawX + ( scaleMin *  9 ), drawY + ( scaleMin *  6 ) );
    gp.lineTo( drawX + ( scaleMin * 41 ), drawY + ( scaleMin *  6 ) );
    gp.curveTo( drawX + ( scaleMin * 42.668484 ), drawY + ( scaleMin *  6 ), drawX + ( scaleMin * 44 ), drawY + ( scaleMin * 7.3315163 ), drawX + ( scaleMin * 44 ), drawY + ( scaleMin * 9 ) );
    gp.lineTo( drawX + ( scaleMin * 44 ), drawY + ( scaleMin * 41 ) );
    gp.curveTo( drawX + ( scaleMin * 44 ), drawY + ( scaleMin * 42.668484 ), drawX + ( scaleMin * 42.668484 ), drawY + ( scaleMin * 44 ), drawX + ( scaleMin * 41 ), drawY + ( scaleMin * 44 ) );
    gp.lineTo( drawX + ( scaleMin *  9 ), drawY + ( scaleMin * 44 ) );
    gp.curveTo( drawX + ( scaleMin * 7.3315163 ), drawY + ( scaleMin * 44 ), drawX + ( scaleMin * 6 ), drawY + ( scaleMin * 42.668484 ), drawX + ( scaleMin * 6 ), drawY + ( scaleMin * 41 ) );
    gp.lineTo( drawX + ( scaleMin *  6 ), drawY + ( scaleMin *  9 ) );
    gp.curveTo( drawX + ( scaleMin * 6 ), drawY + ( scaleMin * 7.3315163 ), drawX + ( scaleMin * 7.3315163 ), drawY + ( scaleMin * 6 ), drawX + ( scaleMin * 9 ), drawY + ( scaleMin * 6 ) );
    gp.closePath();
    // Outer triangle with its tip at x 14.15 pointing left and its base on x 31. It winds the same
    // way as the outer rectangle.
    gp.moveTo( drawX + ( scaleMin * 31 ), drawY + ( scaleMin * 14.167969 ) );
    gp.lineTo( drawX + ( scaleMin * 14.150391 ), drawY + ( scaleMin * 25 ) );
    gp.lineTo( drawX + ( scaleMin * 31 ), drawY + ( scaleMin * 35.83203 ) );
    gp.lineTo( drawX + ( scaleMin * 31 ), drawY + ( scaleMin * 34 ) );
    gp.lineTo( drawX + ( scaleMin * 31 ), drawY + ( scaleMin * 14.167969 ) );
    gp.closePath();
    // Inner triangle with its base on x 29, wound the other way, so only a thin arrow outline is
    // filled.
    gp.moveTo( drawX + ( scaleMin * 29 ), drawY + ( scaleMin * 17.832031 ) );
    gp.lineTo( drawX + ( scaleMin * 29 ), drawY + ( scaleMin * 32.16797 ) );
    gp.lineTo( drawX + ( scaleMin * 17.84961 ), drawY + ( scaleMin * 25 ) );
    gp.lineTo( drawX + ( scaleMin * 29 ), drawY + ( scaleMin * 17.832031 ) );
    gp.closePath();
    // Fills all four sub-paths in one call. Filling together is what lets the opposite windings
    // cut the holes.
    g2.setPaint( ThemeColors2.adaptColor( Color.BLACK ) );
    g2.fill( gp );
  }
}
