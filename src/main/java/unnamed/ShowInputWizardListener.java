/*
 * Opens the dialog's input wizard on each action. Its body matches ReloadInputWizardListener, and
 * both call openInputWizard.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ShowInputWizardListener implements ActionListener {
   ShowInputWizardListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.openInputWizard();
   }

   private WorkoutProgramDialog owner;
}
