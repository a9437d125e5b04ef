/*
 * On an action, drops the dialog's remembered saved program, then calls the dialog's modifyProgram
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearFormListener implements ActionListener {
   ClearFormListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // Cleared before the call, so modifyProgram runs with no saved program.
      this.owner.savedProgram = null;
      this.owner.modifyProgram();
   }

   private WorkoutProgramDialog owner;
}
