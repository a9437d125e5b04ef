/*
 * Listener that sets the owning panel's cardio filter flag to "Y" and refreshes the report, the
 * counterpart of the listener that stores "N".
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EnableOptionAction implements ActionListener {

	private ReportPanel owner;

	EnableOptionAction(final ReportPanel owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		final ReportPanel panel = owner;
		panel.reportSettings.setCardioFilterOn(true);
		panel.refreshReport();
	}
}
