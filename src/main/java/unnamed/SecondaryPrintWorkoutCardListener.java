/*
 * Calls the owning dialog's printWorkoutCard method on each action event and leaves all the work
 * to the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SecondaryPrintWorkoutCardListener implements ActionListener {
   SecondaryPrintWorkoutCardListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.printWorkoutCard();
   }

   private WorkoutProgramDialog owner;
}
