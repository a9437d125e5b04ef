/*
 * Lets the user edit the nutrition table's list of meal types in a dialog, then gives the meal
 * type combo box a new model built from that list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

final class EditMealTypesHandler implements ActionListener{
	private MainWindow owner;
	EditMealTypesHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow parent=this.owner;
		MealTable mt=parent.journalPanel.nutritionTab;
		new EditListDialog(mt.host.frame,"Edit Meal Types",mt.mealTypes).setVisible(true);
		// The model is replaced once setVisible has returned, so any changes the dialog made to
		// mealTypes reach the combo box.
		mt.mealTypeCombo.setModel(new DefaultComboBoxModel<String>(mt.mealTypes));
	}
}
