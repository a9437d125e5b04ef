package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Copies the combo's selected title onto the panel's tab at tabIndex, only after the panel's
 * restored flag is set.
 */
final class TabTitleListener implements ActionListener {
	private ConfigPanel configPanel;
	TabTitleListener(ConfigPanel c) {
		super();
		Objects.requireNonNull(c);
		this.configPanel = c;
	}
	@Override
	public final void actionPerformed(final ActionEvent e) {
		final ConfigPanel t = this.configPanel;
		// Events arriving before restored is true change nothing.
		if(!t.restored) return;
		// ensure a title is selected and the tab index is valid
		if (t.titleCombo.getSelectedIndex() < 0) return;
		int c = t.tabPane.getComponentCount();
		// tabIndex must be below the component count: index 3 with 3 components returns without
		// renaming.
		if (c <= t.tabIndex) return;
		
		t.tabPane.setTitleAt(t.tabIndex, (String)t.titleCombo.getSelectedItem());
	}
}
