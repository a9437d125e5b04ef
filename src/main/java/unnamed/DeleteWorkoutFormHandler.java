/*
 * Removes the current workout form from the journal after the user confirms. It acts only while
 * the first journal tab, index 0, is selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DeleteWorkoutFormHandler implements ActionListener{
	private MainWindow owner;
	DeleteWorkoutFormHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow parent=this.owner;
		JournalPanel journal=parent.journalPanel;
		ConfirmDialog dialog;
		if(journal.tabbedPane.getSelectedIndex()==0) {
			// A workout tab count of 0 or 1 counts as having no forms to delete. For example, with
			// exactly one component the user sees a message and nothing is removed.
			if(journal.workoutTabs.getComponentCount()<=1) {
				new ConfirmationDialog(journal.frame,"Message",false,"<html><b>There are no workout forms to delete.</b></html>").setVisible(true);
				return;
			}
			dialog=new ConfirmDialog(journal.frame,"Delete Workout Form","<html><b>Are you sure you want to delete the selected workout form?</b></html>");
			dialog.setVisible(true);
			// removeCurrentWorkout runs only on a dialog result of 1.
			if (dialog.result==1) {
				journal.removeCurrentWorkout();
			}
		}
	}
}
