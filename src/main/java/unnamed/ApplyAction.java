/*
 * Turns each action event it receives into a call to the owning report panel's previousPage
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ApplyAction implements ActionListener {

	private ReportPanel owner;

	ApplyAction(final ReportPanel owner) {
		// A null owner fails here, at construction, rather than on the first click.
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.previousPage();
	}
}
