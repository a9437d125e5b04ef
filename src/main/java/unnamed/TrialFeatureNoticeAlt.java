/*
 * Behaves the same as TrialFeatureNotice: each action shows a message dialog over the main window
 * stating that the feature is not available in the trial version.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class TrialFeatureNoticeAlt implements ActionListener{
	private MainWindow owner;
	TrialFeatureNoticeAlt(MainWindow owner1){
		super();
		owner=Objects.requireNonNull(owner1);
	}
	@Override
	public final void actionPerformed(ActionEvent ae) {
		MainWindow parent=owner;
		new ConfirmationDialog(parent,"Weightmania Pro 30-Day Trial",false,"<html><b>This feature is not available in the trial version.</b></html>").setVisible(true);
	}
}
