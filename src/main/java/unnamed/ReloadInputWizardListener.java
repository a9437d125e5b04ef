/*
 * Opens the dialog's input wizard on each action by calling openInputWizard, without reading the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ReloadInputWizardListener implements ActionListener {
   ReloadInputWizardListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.openInputWizard();
   }

   private WorkoutProgramDialog owner;
}
