/*
 * Background task that waits for the meal table's columns to settle. It then records each column's
 * model index and preferred width in the preference settings and refreshes the journal's nutrition
 * tab. The dialog's lastChangeTime is shared state: the loop rereads it, so any update to it
 * during the wait extends the wait.
 */
package unnamed;

import java.util.Objects;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

//=======================================================================================
final class ColumnSnapshotTask implements Runnable
{
  private MealProgramDialog owner = null;
  
  ColumnSnapshotTask(MealProgramDialog dialog)
  {
    Objects.requireNonNull(dialog);
    this.owner = dialog;
  }
  
  public final void run()
  {
    // Any exception below is caught and ends the task without a message; this includes an
    // interrupt during the sleep.
    try
    {
      // This starts the quiet period now. If the field is reset at 500 ms into the wait, the loop
      // runs until 1500 ms.
      this.owner.lastChangeTime = System.currentTimeMillis();
      
      // Wait until one second has passed since the last recorded change.
      while ((System.currentTimeMillis() - this.owner.lastChangeTime) < 1000L)
      {
        Thread.sleep(1L);
      }
      
      TableColumnModel columns = this.owner.mealTable.getColumnModel();
      int count = columns.getColumnCount();
      
      // Both lists are emptied and rebuilt in view order, so position i describes the i-th visible
      // column. For example, a column dragged to the front stores its model index at position 0.
      this.owner.preferences.settings.mealTimeCounts.clear();
      this.owner.preferences.settings.mealTimeWeights.clear();
      
      for (int index = 0; index < count; index++)
      {
        TableColumn column = columns.getColumn(index);
        this.owner.preferences.settings.mealTimeCounts.add(index, Integer.toString(column.getModelIndex()));
        this.owner.preferences.settings.mealTimeWeights.add(index, Integer.toString(column.getPreferredWidth()));
      }
      
      // The journal panel may not exist yet; in that case the refresh is skipped.
      if (this.owner.mainWindow.journalPanel != null)
      {
        this.owner.mainWindow.journalPanel.nutritionTab.refresh();
      }
    }
    catch (Exception e)
    {
    }
  }
}
