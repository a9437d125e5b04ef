/*
 * Forwards every action event to the owning ActionPanel's restoreAndClose and ignores the event's
 * contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Listener that handles reload requests.
 */
final class ReloadListener2 implements ActionListener {
	private ActionPanel owner;

	ReloadListener2(final ActionPanel owner) {
		super();
		// A null owner fails here at construction, not later when an action fires.
		Objects.requireNonNull(owner);
		
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		owner.restoreAndClose();
	}
}
