/*
 * Forwards each action event to the owning dialog's deleteSelectedProgram method without reading
 * the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DeleteProgramListener implements ActionListener {
   DeleteProgramListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.deleteSelectedProgram();
   }

   private WorkoutProgramDialog owner;
}
