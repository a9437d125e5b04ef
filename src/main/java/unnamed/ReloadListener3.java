package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ReloadListener3 implements ActionListener {
	private ConfigPanel configPanel;
	ReloadListener3(ConfigPanel c) {
		super();
		Objects.requireNonNull(c);
		configPanel = c;
	}
	@Override
	public final void actionPerformed(final ActionEvent e) {
		//save the changes before any refresh
		ConfigPanel t = configPanel;
		t.journal.saveJournalEntry();
		//refresh the panels
		t.journal.frame.openExerciseEditor();
		//this panel
		t.applyChanges();
	}
}
