/*
 * When the main window is closing, calls its switchProfile with true; the event itself is not
 * inspected.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class CloseWindowListener extends WindowAdapter {
	private MainWindow owner;

	CloseWindowListener(MainWindow owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void windowClosing(WindowEvent event) {
		this.owner.switchProfile(true);
	}
}
