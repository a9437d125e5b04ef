/*
 * Action listener that hands every action event to the panel's pasteRows method; the event itself
 * is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ForwardListener implements ActionListener {
	private ConfigPanel configPanel;
	ForwardListener(final ConfigPanel c) {
		Objects.requireNonNull(c);
		configPanel = c;
	}
	@Override
	public final void actionPerformed(final ActionEvent e) {
		configPanel.pasteRows();
	}
}
