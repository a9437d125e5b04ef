/*
 * Listener that sets the owning panel's cardio filter flag to "N" in its settings and then
 * refreshes the report so the change shows.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DisableOptionAction implements ActionListener {

	private ReportPanel owner;

	DisableOptionAction(final ReportPanel owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		final ReportPanel panel = owner;
		panel.reportSettings.setCardioFilterOn(false);
		panel.refreshReport();
	}
}
