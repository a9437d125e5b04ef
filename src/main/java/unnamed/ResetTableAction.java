/*
 * Click handler that drops the saved column order and widths from the preference settings, then
 * reapplies the column layout.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

//=======================================================================================
// Column Layout Action Listeners
final class ResetTableAction implements ActionListener
{
  private MealProgramDialog owner = null;
  
  ResetTableAction(MealProgramDialog owner)
  {
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    // Both lists are emptied before restoreColumnLayout runs, so that call sees no saved entries.
    this.owner.preferences.settings.mealTimeCounts.clear();
    this.owner.preferences.settings.mealTimeWeights.clear();
    this.owner.restoreColumnLayout();
  }
}
