/*
 * On each action, turns title display on in the report settings. It then gives the preview panel
 * and report pane fixed 645 by 792 bounds, revalidates the panel and refreshes the report.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PageSizeAction implements ActionListener {

	private ReportPanel owner;

	PageSizeAction(final ReportPanel owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		final ReportPanel panel = owner;

		panel.reportSettings.setShowTitle(true);
		panel.previewPanel.setBounds(0, 0, 645, 792);
		panel.previewPanel.setMaximumSize(new Dimension(645, 792));
		panel.reportPane.setBounds(0, 0, 645, 792);
		// Layout is validated before the refresh, so the report is redrawn against the new bounds.
		panel.validate();
		panel.refreshReport();
	}
}
