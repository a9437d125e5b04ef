/*
 * Turns each action event it receives into a call to the owning report panel's nextPage method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ResetAction2 implements ActionListener {

	private ReportPanel owner;

	ResetAction2(final ReportPanel owner) {
		// A null owner fails here rather than when the action fires.
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.nextPage();
	}
}
