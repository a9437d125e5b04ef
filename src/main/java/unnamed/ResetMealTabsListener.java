/*
 * Resets the dialog to a single "Table Row" tab loaded with its current food. It also empties the
 * search, custom weight, match list, weight choices and custom checkbox, and leaves the match list
 * and input disabled.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

final class ResetMealTabsListener
  implements ActionListener
{
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    SettingsDialog dialog = null;
    boolean bool = false;
    dialog = this.meal;

    String name = "Table Row";

    // The tab pane and the name map are cleared together and refilled together, so each tab name
    // maps to its panel.
    dialog.tabbedPane.removeAll();
    dialog.tabsByName.clear();

    // Summing is switched off because only one tab remains.
    dialog.sumTabsButton.setEnabled(false);

    FoodEntryPanel entry =
        new FoodEntryPanel(dialog.mainFrame, dialog, dialog.foodDatabase, name);

    dialog.tabsByName.put(name, entry);
    dialog.tabbedPane.addTab(name, entry);

    entry.setEntry(dialog.currentFood);

    dialog.searchField.setText("");
    // Focus moves to the emptied search field so typing can start at once.
    dialog.searchField.requestFocus();
    dialog.customWeightField.setText("");
    dialog.matchList.setModel(new DefaultComboBoxModel());
    dialog.weightComboBox.removeAllItems();
    dialog.customCheckBox.setSelected(false);

    // The flag is still false here, so both the match list and the input end up disabled.
    dialog.matchList.setEnabled(bool);
    dialog.setInputEnabled(bool);
  }

  private SettingsDialog meal = null;

  ResetMealTabsListener(SettingsDialog paramMealLogger)
  {
    Objects.requireNonNull(paramMealLogger); this.meal = paramMealLogger;
  }
}
