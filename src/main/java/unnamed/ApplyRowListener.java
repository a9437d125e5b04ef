/*
 * Handles Apply in a SettingsDialog by taking the entry from the FoodEntryPanel in the selected
 * tab and writing it into the dialog's meal log. It stops early when there are no tabs, when
 * countItems() is negative, or when the food name is blank. It asks before replacing a current log
 * item that already has a name.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ApplyRowListener
  implements ActionListener
{
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    ConfirmationDialog localConfirmationDialog1 = null;
    SettingsDialog dialog = this.meal;

    if (dialog.tabbedPane.getTabCount() <= 0) {
      return;
    }
    int i = dialog.tabbedPane.getSelectedIndex();

    FoodEntryPanel localFoodEntryPanel = null;
    localFoodEntryPanel = (FoodEntryPanel)dialog.tabbedPane.getComponentAt(dialog.tabbedPane.getSelectedIndex());

    EntryRecord localFoodItem = localFoodEntryPanel.getEntry();

    // A negative countItems() counts as no table row chosen, so a non-modal message is shown and
    // nothing is written.
    if (dialog.mealLog.countItems() < 0)
    {
      localConfirmationDialog1 = 
        new ConfirmationDialog(
        dialog.mainFrame, "Message", false, 
        "<html><b>You must select a row in the meal table before using Apply.</b></html>");

      localConfirmationDialog1.setVisible(true);
      return;
    }
    if (localFoodItem.name.trim().equals(""))
    {
      ConfirmationDialog localConfirmationDialog2 = 
      new ConfirmationDialog(
      dialog.mainFrame, "Warning", false, 
      "<html><b>You must enter a food name or description before using Apply. This box is above \"# Servings\".</b></html>");

      localConfirmationDialog2.setVisible(true);
      return;
    }
    boolean bool = true;
    EntryRecord localFoodItem2 = dialog.mealLog.getCurrentItem();

    if (!localFoodItem2.name.trim().equals(""))
    {
      ConfirmDialog localConfirmDialog1 = 
      new ConfirmDialog(dialog.mainFrame, 
      "Warning", 
      "<html><b>The selected table row already contains a food. Do you want to replace it?</b></html>");

      localConfirmDialog1.setVisible(true);

      // Only a dialog result of 1 means consent; any other value leaves the log unchanged.
      bool = localConfirmDialog1.result == 1;
    }

    if (bool)
    {
      int k = dialog.mealLog.countItems();
      dialog.mealLog.addItem(localFoodItem, k);
      // The spinner moves to k + 2, so k = 3 gives 5 and k = 48 gives 50; from k = 49 up it keeps
      // its value, so it never goes above 50.
      if (k < 49)
        dialog.rowSpinner.setValue(new Integer(k + 2));
    }
  }

  private SettingsDialog meal = null;

  /**
   * A null dialog fails here at construction rather than at the first click.
   */
  ApplyRowListener(SettingsDialog paramMealLogger)
  {
    Objects.requireNonNull(paramMealLogger); this.meal = paramMealLogger;
  }
}
