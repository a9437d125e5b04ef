/*
 * Opens an EditListDialog over the journal frame on the panel's summary items, then reloads the
 * panel's summaries.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EditSummaryListener implements ActionListener {
	private ConfigPanel owner;

	EditSummaryListener(ConfigPanel owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ConfigPanel owner = this.owner;
		// reloadSummaries is called as soon as setVisible returns.
		new EditListDialog(owner.journal.frame, "Edit Weight Training Summary List", owner.summaryItems).setVisible(true);
		owner.reloadSummaries();
	}
}
