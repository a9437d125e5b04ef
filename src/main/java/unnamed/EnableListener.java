package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Each action event calls zoom(true) on the held host; the event itself is not read.
 */
final class EnableListener implements ActionListener {
	private ControlHost controlHost;
	EnableListener(ControlHost c) {
		super();
		// Null is rejected at construction, not when an event arrives.
		Objects.requireNonNull(c);
		controlHost = c;
	}
	@Override
	public final void actionPerformed(final ActionEvent e) {
		controlHost.zoom(true);
	}
}
