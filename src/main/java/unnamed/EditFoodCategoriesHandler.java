/*
 * Opens a dialog over the nutrition table's host frame for editing the food category list, then
 * rebuilds the category combo box from that list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

final class EditFoodCategoriesHandler implements ActionListener{
	private MainWindow owner;
	EditFoodCategoriesHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent aevt) {
		MainWindow parent=owner;
		MealTable mt=parent.journalPanel.nutritionTab;
		new EditListDialog(mt.host.frame,"Edit Food Categories",mt.foodCategories).setVisible(true);
		// This runs only after setVisible returns, so the combo box shows the list as the dialog
		// left it.
		mt.foodCategoryCombo.setModel(new DefaultComboBoxModel<String>(mt.foodCategories));
	}
}
