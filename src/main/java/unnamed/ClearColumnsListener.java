/*
 * Resets the dialog's stored table column order and widths when an action fires, then has the
 * dialog apply its column layout again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearColumnsListener implements ActionListener {
   ClearColumnsListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.appSettings.settings.weightTimeCounts.clear();
      this.owner.appSettings.settings.weightTimeWeights.clear();
      // Called only after both lists have been emptied.
      this.owner.applyColumnLayout();
   }

   private WorkoutProgramDialog owner;
}
