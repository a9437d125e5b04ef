/*
 * On window closing, calls the dialog's static exitProgram instead of only closing this dialog
 * window.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class WindowCloseListener2 extends WindowAdapter {

	private TrialDialog2 owner;

	WindowCloseListener2(final TrialDialog2 owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void windowClosing(final WindowEvent event) {
		// The owner instance is not used; the static method handles the exit.
		TrialDialog2.exitProgram();
	}
}
