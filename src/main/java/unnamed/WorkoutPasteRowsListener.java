/*
 * Passes each action event to WorkoutProgramDialog.pasteRows; the dialog is set once in the
 * constructor and must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class WorkoutPasteRowsListener implements ActionListener {
   WorkoutPasteRowsListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.pasteRows();
   }

   private WorkoutProgramDialog owner;
}
