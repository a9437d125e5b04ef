/*
 * Clears the entry panel in the dialog's selected tab whenever the action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearRowListener
  implements ActionListener
{
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    // The cast assumes the selected tab holds a FoodEntryPanel; with no tabs this is null.
    FoodEntryPanel localFoodEntryPanel = (FoodEntryPanel)this.meal.tabbedPane.getSelectedComponent();

    localFoodEntryPanel.reset();
  }

  private SettingsDialog meal = null;

  ClearRowListener(SettingsDialog paramMealLogger)
  {
    Objects.requireNonNull(paramMealLogger); this.meal = paramMealLogger;
  }
}
