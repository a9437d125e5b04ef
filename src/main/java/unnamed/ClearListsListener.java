/*
 * On an action, refreshes the owner's table model, marks its journal dirty, then calls refreshAll
 * on the panel, in that order.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearListsListener implements ActionListener {
	private ConfigPanel owner;

	ClearListsListener(ConfigPanel owner) {
		// A null owner fails here with NullPointerException.
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ConfigPanel owner;
		(owner = this.owner).tableModel.refresh();
		owner.journal.markDirty();
		owner.refreshAll();
	}
}
