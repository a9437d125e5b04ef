/*
 * Turns each action event it receives into a call to the owning report panel's startMonthChanged
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CloseAction implements ActionListener {

	private ReportPanel owner;

	CloseAction(final ReportPanel owner) {
		// A null owner fails here rather than when the action fires.
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.startMonthChanged();
	}
}
