/*
 * Listener that shows a filter dialog seeded with the owning panel's current criteria, then puts
 * the dialog's built filter on the panel and refreshes the report.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CardioFilterAction implements ActionListener {

	private ReportPanel owner;

	CardioFilterAction(final ReportPanel owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		final ReportPanel panel = owner;

		final CardioFilterDialog dlg = new CardioFilterDialog(panel.mainWindow, panel.store,
			panel.filterCriteria, "Cardio Filter");
		dlg.setVisible(true);

		panel.filterCriteria = dlg.buildFilter();
		panel.refreshReport();
		// Settings receive the same filter object the panel now holds, so both refer to one
		// instance.
		panel.reportSettings.cardioFilter = panel.filterCriteria;
	}
}
