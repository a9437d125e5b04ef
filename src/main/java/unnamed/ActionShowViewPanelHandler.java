/*
 * On each action event, asks the owning MainWindow to showViewPanel; the listener holds no state
 * beyond its non-null owner reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionShowViewPanelHandler implements ActionListener {
	private MainWindow owner;

	ActionShowViewPanelHandler(MainWindow owner) {
		super();
		this.owner = Objects.requireNonNull(owner);
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.showViewPanel();
	}
}
