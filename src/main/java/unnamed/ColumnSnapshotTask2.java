/*
 * Waits until column changes settle, then copies the training table's column order and preferred
 * widths into the settings lists and refreshes the journal panel if one exists. Any newer value
 * written to the dialog's lastUpdateTime restarts the half-second wait.
 */
package unnamed;

import java.util.Objects;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

final class ColumnSnapshotTask2 implements Runnable {
   ColumnSnapshotTask2(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void run() {
      WorkoutProgramDialog dialog;
      try {
         this.owner.lastUpdateTime = System.currentTimeMillis();

         // wait until no further update has arrived for half a second
         while(System.currentTimeMillis() - this.owner.lastUpdateTime < 500L) {
            Thread.sleep(1L);
         }

         TableColumnModel columnModel = (dialog = this.owner).trainingTable.getColumnModel();
         int columnCount = columnModel.getColumnCount();
         dialog.appSettings.settings.weightTimeCounts.clear();
         dialog.appSettings.settings.weightTimeWeights.clear();

         // Entries follow view order: position i holds the model index and width shown there. If
         // the first two columns are swapped, model indexes 1 then 0 are stored.
         for(int i = 0; i < columnCount; ++i) {
            TableColumn column = columnModel.getColumn(i);
            dialog.appSettings.settings.weightTimeCounts.add(i, Integer.toString(column.getModelIndex()));
            dialog.appSettings.settings.weightTimeWeights.add(i, Integer.toString(column.getPreferredWidth()));
         }

         if (dialog.mainWindow.journalPanel != null) {
            dialog.mainWindow.journalPanel.refreshWeightTrainingTables(true);
         }
      } catch (Exception e) {
      }

   }

   private WorkoutProgramDialog owner;
}
