/*
 * Lets a PrinterJob print several pages. The job gets the page count given at construction and one
 * default PageFormat made here. It also gets the same ComponentPrintable2 for every page index.
 * That printable picks the component for each page from the index the job passes to print.
 */
package unnamed;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

public final class PrintablePageable implements Pageable {
  private  ComponentPrintable2 printable;
  private int pageCount = 0;
  private PageFormat pageFormat;
  
  public PrintablePageable( ComponentPrintable2 inPrintable, int inPageCount) {
    this.printable = inPrintable; 
    this.pageCount = inPageCount;
    this.pageFormat = new PageFormat();
  }
  
  public final int getNumberOfPages() { return this.pageCount; }
  
  public final PageFormat getPageFormat( int whichPage ) { return this.pageFormat; }
  
  public final Printable getPrintable( int whichPage) { return this.printable;  }
}
