package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Each action event calls move(true) on the held host; the event itself is not read.
 */
final class ShowListener2 implements ActionListener {
	private ControlHost controlHost;
	ShowListener2(ControlHost c) {
		super();
		// Null is rejected at construction, not when an event arrives.
		Objects.requireNonNull(c);
		controlHost = c;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		controlHost.move(true);
	}
}
