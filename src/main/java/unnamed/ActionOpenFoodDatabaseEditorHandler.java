/*
 * Routes every action event to openFoodDatabaseEditor on the owning MainWindow without reading the
 * event; the constructor rejects a null window with a NullPointerException.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionOpenFoodDatabaseEditorHandler implements ActionListener{
	private MainWindow owner;
	ActionOpenFoodDatabaseEditorHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.openFoodDatabaseEditor();
	}
}
