/*
 * Forwards every action event to the owner panel's clear method and ignores the event itself; the
 * owner must be non-null when constructed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Listener that handles clear requests.
 */
final class ClearListener4 implements ActionListener {
	private ActionPanel owner;

	ClearListener4(final ActionPanel owner) {
		super();
		Objects.requireNonNull(owner);
		
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		owner.clear();
	}
}
