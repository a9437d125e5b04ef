/*
 * Prints one component on a single page. It wraps the component in a PagePrintable, which a
 * SinglePageable pairs with the job's default page in the chosen orientation. It then shows the
 * print dialog and prints only if the user confirms.
 */
package unnamed;

import java.awt.Component;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

public final class ComponentPrinter {
  @SuppressWarnings("all")
  public static void printComponent( Component component,
                                     boolean isLandscapeOrientation,
                                     boolean scaleToFit ) {
    PrinterJob printerJob = PrinterJob.getPrinterJob();
    PagePrintable pp =
      new PagePrintable( component, scaleToFit );
    printerJob.setJobName( "D1" );
    PageFormat defaultPageFormat = printerJob.defaultPage();
    if ( isLandscapeOrientation ) {
      defaultPageFormat.setOrientation( PageFormat.LANDSCAPE );
    } else {
      defaultPageFormat.setOrientation( PageFormat.PORTRAIT );
    }
    SinglePageable singlePageable =
      new SinglePageable( pp, defaultPageFormat );
    try {
      // A NullPointerException from setPageable is caught and ignored, and the dialog is still
      // shown.
      printerJob.setPageable( singlePageable );
    } catch (NullPointerException npe) {}
    // printDialog returns false when the user cancels, and then nothing is printed.
    boolean proceedWithPrint =
      printerJob.printDialog();
    if ( proceedWithPrint ) {
      try {
        // A PrinterException is caught and dropped, so the caller gets no signal that printing
        // failed.
        printerJob.print();
      } catch ( PrinterException pe ) {}
    }
  }
}
