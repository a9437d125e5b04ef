/*
 * Opens the exercise editing frame for the weight training category, then reloads the dialog's
 * exercise combo box from the data manager and refreshes the exercise details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

final class EditExercisesListener implements ActionListener {
   EditExercisesListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      WorkoutProgramDialog dialog = this.owner;
      (new ExerciseFrame(dialog.mainWindow, "Edit Exercises and Muscle Groups", dialog.dataManager, "Weight Training")).setVisible(true);
      // Rebuilt from the data manager's current list, and the combo gets a new model rather than
      // an updated one.
      dialog.exerciseNames = dialog.dataManager.exercises.getEmptyGroupNames();
      dialog.exerciseCombo.setModel(new DefaultComboBoxModel(dialog.exerciseNames));
      dialog.updateExerciseDetails();
   }

   private WorkoutProgramDialog owner;
}
