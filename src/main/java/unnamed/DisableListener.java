/*
 * Each action event calls zoom(false) on the held host; the event itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DisableListener implements ActionListener {
	private ControlHost controlHost;
	DisableListener(ControlHost c) {
		super();
		// Null is rejected at construction, not when an event arrives.
		Objects.requireNonNull(c);
		controlHost = c;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		controlHost.zoom(false);
	}
}
