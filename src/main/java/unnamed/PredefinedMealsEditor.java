/*
 * Each action creates a fresh predefined-meals dialog over the app model and current profile,
 * replaces the main window's reference to it and shows it; earlier instances are not reused.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PredefinedMealsEditor implements ActionListener{
    private MainWindow owner;
    PredefinedMealsEditor(MainWindow owner){
        super();
        this.owner=Objects.requireNonNull(owner);
    }
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow parent=this.owner;
		parent.mealProgramDialog=new MealProgramDialog(parent,"Edit Predefined Meals (Programs)",parent.appModel,parent.currentProfile);
		parent.mealProgramDialog.setVisible(true);
	}
}
