/*
 * Handles an action by constructing a ComponentPrinter, then passing the dialog's training table
 * to its static printComponent method with both boolean flags true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenTableDialogListener implements ActionListener {
   OpenTableDialogListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      new ComponentPrinter();
      ComponentPrinter.printComponent(this.owner.trainingTable, true, true);
   }

   private WorkoutProgramDialog owner;
}
