/*
 * Calls the main window's saveAndRefresh on every action event and ignores the event's own
 * content.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RefreshActionListener2 implements ActionListener {
	private MainWindow owner;

	RefreshActionListener2(MainWindow owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		MainWindow owner = this.owner;
		owner.saveAndRefresh();
	}
}
