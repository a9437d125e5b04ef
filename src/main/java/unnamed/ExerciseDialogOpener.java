/*
 * Shows the journal purge dialog. It is created on first use and stored on the main window, so
 * later actions reopen the same instance.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ExerciseDialogOpener implements ActionListener{
	private MainWindow owner;
	ExerciseDialogOpener(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent ae) {
		MainWindow parent=this.owner;
		if(parent.journalPurgeDialog==null) {
			parent.journalPurgeDialog=new JournalPurgeDialog(parent,parent.appModel);
		}
		parent.journalPurgeDialog.setVisible(true);
	}
}
