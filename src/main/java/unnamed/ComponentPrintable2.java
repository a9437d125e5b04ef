/*
 * Prints an array of components, one per page. The page index selects the component, and pageCount
 * caps how many pages exist. PrintablePageable hands this same object out for every page.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.RepaintManager;

public final class ComponentPrintable2 implements Printable {
  private boolean scaleToFit = true;
  private Component[] components = null;
  private int pageCount = 0;
  
  public ComponentPrintable2( Component [] components, int inPageCount ) {
    this.components = components;
    this.pageCount = inPageCount;
  }

  public final int print( Graphics graphicsContext, PageFormat pageFormat, int pageIndex ) {
    // Indexes from pageCount upward end the job. The array must hold at least pageCount
    // components, or the index below goes out of range.
    if ( pageIndex >= this.pageCount ) {
      return Printable.NO_SUCH_PAGE;
    }
    // One inch (72 points) per side, 144 points in total.
    double marginPoints = 2 * 72.0;
    double pageWidth = pageFormat.getWidth();
    double pageHeight = pageFormat.getHeight();
    double componentWidth =
      (double) this.components[pageIndex].getWidth();
    double componentHeight =
      (double) this.components[pageIndex].getHeight();
    // Worked example: a 612-point-wide page and a 468-pixel-wide component give (612 - 144) / 468
    // = 1.0. Each axis is scaled separately, so the aspect ratio is not kept.
    double scaleXRatio =
      ( pageWidth - marginPoints ) / componentWidth;
    double scaleYRatio =
      ( pageHeight - marginPoints ) / componentHeight;
    Graphics2D g2d = (Graphics2D)graphicsContext;
    g2d.translate(
      pageFormat.getImageableX(), pageFormat.getImageableY() );
    // scaleToFit starts true and nothing here changes it, so the scale is always applied.
    if (this.scaleToFit ||
       ((componentWidth > pageWidth) ||
        (componentHeight > pageHeight))) {
      g2d.scale(
        scaleXRatio,
        scaleYRatio );
    }
    // Double buffering is off while painting, so the component draws straight to the printer
    // graphics rather than to an off-screen buffer. It is turned back on afterwards.
    RepaintManager.currentManager(
      this.components[pageIndex] ).setDoubleBufferingEnabled( false );
    this.components[pageIndex].paint(g2d);
    RepaintManager.currentManager(
      this.components[pageIndex] ).setDoubleBufferingEnabled( true );
    return Printable.PAGE_EXISTS;
  }
}
