/*
 * Wraps one printable and one page format as a Pageable with a fixed page count. Every page index
 * gets the same printable and format, so the printable itself picks each page's content from the
 * index it receives.
 */
package unnamed;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

public final class PageableDocument implements Pageable {
	private ComponentPrintable printable;
	private PageFormat pageFormat = null;
	private int pageCount = 0;

	public PageableDocument(final ComponentPrintable printable, final PageFormat pageFormat, final int pageCount) {
		this.printable = printable;
		this.pageCount = pageCount;
		this.pageFormat = pageFormat;
	}

	@Override
	public final int getNumberOfPages() {
		// Fixed at construction; a print job asks for indices 0 through pageCount - 1.
		return pageCount;
	}

	@Override
	public final PageFormat getPageFormat(final int pageIndex) {
		return pageFormat;
	}

	@Override
	public final Printable getPrintable(final int pageIndex) {
		return printable;
	}
}
