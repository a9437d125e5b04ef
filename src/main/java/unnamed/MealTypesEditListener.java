/*
 * Opens a list editor on the dialog's meal types. After the editor returns, it rebuilds the meal
 * type combo from that same list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

//=======================================================================================
// Meal Types Editor
final class MealTypesEditListener implements ActionListener
{
  private MealProgramDialog owner = null;
  
  MealTypesEditListener(MealProgramDialog owner)
  {
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    EditListDialog editor = new EditListDialog(this.owner.mainWindow, "Edit Meal Types", this.owner.mealTypes);
    
    editor.setVisible(true);
    // The combo gets a fresh model built from mealTypes after setVisible returns, so it shows
    // whatever the list holds at that point.
    this.owner.mealTypeCombo.setModel(new DefaultComboBoxModel<String>(this.owner.mealTypes));
  }
}
