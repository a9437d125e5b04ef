/*
 * When the program list selection changes, loads the selected program's name, weight value and
 * table rows into the form and records that form as the saved baseline. It then refreshes the
 * modify and delete button states.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ExerciseSelectionListener implements ListSelectionListener {
   ExerciseSelectionListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void valueChanged(ListSelectionEvent event) {
      WorkoutProgramDialog dialog;
      String selectedName;
      ProductEntry entry;
      // Loading is skipped for no selection, an empty name, or a name missing from
      // workoutPrograms. The buttons below are still refreshed.
      if ((selectedName = (String)(dialog = this.owner).programList.getSelectedValue()) != null && selectedName.compareTo("") != 0 && (entry = (ProductEntry)dialog.dataManager.workoutPrograms.get(selectedName)) != null) {
         dialog.programNameField.setText(entry.productName);
         dialog.summaryCombo.setSelectedItem(entry.weight);
         dialog.workoutModel.loadRows(entry.cells, entry.columns);
         dialog.savedProgram = dialog.readProgramFromForm();
      }

      dialog.updateModifyButtonState();
      dialog.updateDeleteButtonState();
   }

   private WorkoutProgramDialog owner;
}
