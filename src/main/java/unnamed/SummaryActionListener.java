/*
 * Calls the config panel's refreshSummary on every action event and ignores the event's own
 * content.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SummaryActionListener implements ActionListener {
	private ConfigPanel owner;

	SummaryActionListener(ConfigPanel owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ConfigPanel owner = this.owner;
		owner.refreshSummary();
	}
}
