/*
 * Prints a report panel's component one page at a time. Before painting each page index, it moves
 * the panel to that page. It then scales the component onto the paper inside a fixed border and
 * paints it with double buffering switched off.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

public final class ComponentPrintable implements Printable {
	private ReportPanel owner;
	private JComponent component;
	private int pageLimit;
	private boolean scaleToFit = true;

	public ComponentPrintable(final ReportPanel owner, final JComponent c, final int pageLimit) {
		this.owner = owner;
		this.component = c;
		this.pageLimit = pageLimit;
	}

	@Override
	public final int print(final Graphics g, final PageFormat format, final int pageIndex) {
		// pageLimit is inclusive, so indices 0 through pageLimit are printed.
		if (pageIndex > pageLimit) return NO_SUCH_PAGE;

		owner.goToPage(pageIndex);
		final double pr = format.getWidth();
		final double ph = format.getHeight();
		final double cr = component.getWidth();
		final double ch = component.getHeight();
		// 144 points, which is one inch a side at 72 points per inch.
		final double border = 72 * 2;
		// For example, a 612-point-wide page and a 645-pixel component give (612 - 144) / 645,
		// about 0.726.
		final double sx = (pr - border) / cr;
		final double sy = (ph - border) / ch;
		final Graphics2D g2d = (Graphics2D) g;
		g2d.translate(format.getImageableX(), format.getImageableY());
		// scaleToFit starts true and nothing here changes it, so this scale is always applied.
		if (scaleToFit || (cr > pr) || (ch > ph)) {
			g2d.scale(sx, sy);
		}

		final RepaintManager rm = RepaintManager.currentManager((Component) component);
		// Painting bypasses the off-screen buffer and draws straight into the printer graphics,
		// and buffering is turned back on afterward.
		rm.setDoubleBufferingEnabled(false);
		component.paint(g2d);
		rm.setDoubleBufferingEnabled(true);
		return Printable.PAGE_EXISTS;
	}
}
