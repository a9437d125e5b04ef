package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Each action event is forwarded to the config panel's primaryAction; the event's source and
 * command are not read.
 */
final class PrimaryActionListener implements ActionListener {
	private ConfigPanel configPanel;
	PrimaryActionListener(ConfigPanel c) {
		super();
		// Null is rejected here rather than when an event arrives.
		Objects.requireNonNull(c);
		configPanel = c;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		configPanel.primaryAction();
	}
}
