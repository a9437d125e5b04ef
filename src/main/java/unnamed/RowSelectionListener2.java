/*
 * On an action, inserts a blank row into the workout table model at the training table's selected
 * row.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RowSelectionListener2 implements ActionListener {
   RowSelectionListener2(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      WorkoutProgramDialog dialog;
      int selectedRow;
      // getSelectedRow returns -1 when nothing is selected, so no row is inserted in that case.
      if ((selectedRow = (dialog = this.owner).trainingTable.getSelectedRow()) >= 0) {
         dialog.workoutModel.insertBlankRow(selectedRow);
      }

   }

   private WorkoutProgramDialog owner;
}
