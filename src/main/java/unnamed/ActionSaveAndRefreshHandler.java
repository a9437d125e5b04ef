/*
 * Delegates every action event to saveAndRefresh on the owning MainWindow and passes nothing from
 * the event; a null owner is rejected at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionSaveAndRefreshHandler implements ActionListener {
	private MainWindow owner;

	ActionSaveAndRefreshHandler(MainWindow owner) {
		super();
		this.owner = Objects.requireNonNull(owner);
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.saveAndRefresh();
	}
}
