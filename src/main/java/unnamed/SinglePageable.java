/*
 * Pairs one PagePrintable with one PageFormat as a Pageable that always reports a single page. The
 * page index is ignored, so any index returns the same printable and format. PagePrintable itself
 * draws only page 0.
 */
package unnamed;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

public final class SinglePageable implements Pageable {
  private PagePrintable printable;
  private PageFormat pageFormat = null;
  /**
   * Fixed at 1. No code here changes it.
   */
  private int pageCount = 1;
  
  public SinglePageable(PagePrintable printable, PageFormat pageFormat) {
    this.printable = printable;
    this.pageFormat = pageFormat;
  }
  
  public final int getNumberOfPages() {
    return this.pageCount;
  }
  
  public final PageFormat getPageFormat(int pageIndex) {
    return this.pageFormat;
  }
  
  public final Printable getPrintable(int pageIndex) {
    return this.printable;
  }
}
