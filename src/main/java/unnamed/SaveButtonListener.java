/*
 * Forwards each action event to the owning dialog's saveProgram method without reading the event
 * itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SaveButtonListener implements ActionListener {
   SaveButtonListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.saveProgram();
   }

   private WorkoutProgramDialog owner;
}
