/*
 * Forwards every action event to the main window's setupProfiles and ignores the event's own
 * content.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionForwardListener implements ActionListener {
	private MainWindow owner;

	ActionForwardListener(MainWindow owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		MainWindow owner = this.owner;
		owner.setupProfiles();
	}
}
