/*
 * Saves the current journal entry if a journal panel exists, then creates a new ImportDialog for
 * the current profile, stores it on the main window and shows it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class WorkoutFormOpener  implements ActionListener{
	private MainWindow owner;
	WorkoutFormOpener(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent ae) {
		MainWindow parent=this.owner;
		if (parent.journalPanel!=null) parent.journalPanel.saveJournalEntry();
		parent.importDialog=new ImportDialog(parent,parent.appModel,parent.currentProfile);
		parent.importDialog.setVisible(true);
	}
}
