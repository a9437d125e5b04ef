/*
 * On each action, builds a new database export dialog for the current profile, stores it in the
 * main window's field and shows it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MealPlanOpener implements ActionListener{
	private MainWindow owner;
	MealPlanOpener(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent ae) {
		MainWindow parent=this.owner;
		parent.databaseExportDialog=new DatabaseExportDialog(parent,parent.appModel,parent.currentProfile);
		parent.databaseExportDialog.setVisible(true);
	}
}
