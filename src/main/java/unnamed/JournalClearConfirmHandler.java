/*
 * After the user confirms, deletes all data for the day shown in the journal and then refreshes
 * every panel of the main window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class JournalClearConfirmHandler implements ActionListener{
	private MainWindow owner;
	JournalClearConfirmHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow parent=this.owner;
		// The journal panel must be among the content tabs; otherwise the action does nothing.
		if(parent.contentTabs.indexOfComponent(parent.journalPanel)>=0) {
			ConfirmDialog dialog=new ConfirmDialog(parent,"Warning","<html><b>Are you sure you want to delete all data entered for the day currently shown in the journal?</b></html>");
			dialog.setVisible(true);
			if (dialog.result==1) {
				// Deletion and refresh happen only on a dialog result of 1, and the panels are
				// refreshed after the entry is removed.
				parent.journalPanel.deleteCurrentEntry();
				parent.refreshAllPanels();
			}
		}
	}
}
