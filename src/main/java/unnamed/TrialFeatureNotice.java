/*
 * Answers every action with a message dialog over the main window. The message says the feature is
 * not available in the trial version, whatever the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class TrialFeatureNotice implements ActionListener{
	private MainWindow owner;
	TrialFeatureNotice(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow parent=owner;
		new ConfirmationDialog(parent,"Weightmania Pro 30-Day Trial",false,"<html><b>This feature is not available in the trial version.</b></html>").setVisible(true);
	}
}
