/*
 * Prints a single component on page 0, translated to the imageable origin. The component is scaled
 * either when scaleToFit is set or when it is larger than the page. ComponentPrinter builds it and
 * hands it to the job through SinglePageable.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.RepaintManager;

public final class PagePrintable implements Printable {
  private Component component;
  private boolean scaleToFit = true;
  private double margin = 72.0;
  
  public PagePrintable(Component component, boolean scaleToFit) {
    this.component = component;
    this.scaleToFit = scaleToFit;
  }
  
  @Override
  public final int print(Graphics context, PageFormat pageFormat, int pageIndex) {
    // Only page 0 exists, which matches the one page that SinglePageable reports.
    if (pageIndex > 0) {
      return Printable.NO_SUCH_PAGE;
    }
    // One inch (72 points) on each side, 144 points in total.
    double marginBothSides = (2 * this.margin);
    double pageWidth = pageFormat.getWidth();
    double pageHeight = pageFormat.getHeight();
    double componentWidth = (double) this.component.getWidth();
    double componentHeight = (double) this.component.getHeight();
    // Worked example: a 595 by 842 point page and a 400 by 600 component give x (595 - 144) / 400
    // = 1.1275 and y (842 - 144) / 600 = 1.163. The axes scale separately.
    double scaleXRatio = (pageWidth - marginBothSides) / componentWidth;
    double scaleYRatio = (pageHeight - marginBothSides) / componentHeight;
    Graphics2D g2D = (Graphics2D) context;
    g2D.translate(
        pageFormat.getImageableX(),
        pageFormat.getImageableY());
    // With scaleToFit false, a component that fits on the page prints at its own size.
    if (this.scaleToFit ||
          (componentWidth > pageWidth) ||
          (componentHeight > pageHeight)) {
      g2D.scale(
        scaleXRatio,
        scaleYRatio);
    }
    // Double buffering is off while painting, so the component draws straight into the printer
    // graphics. It is turned back on afterwards.
    RepaintManager.currentManager(
        this.component).setDoubleBufferingEnabled(false);
    this.component.paint(g2D);
    RepaintManager.currentManager(
        this.component).setDoubleBufferingEnabled(true);
    return Printable.PAGE_EXISTS;
  }
}
