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
      this.owner.appSettings.columnLayout.columnIndexes.clear();
      this.owner.appSettings.columnLayout.columnWidths.clear();
      this.owner.applyColumnLayout();
   }

   private WorkoutProgramDialog owner;
}
