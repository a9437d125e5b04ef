package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CutRowsListener implements ActionListener {
   CutRowsListener(WorkoutProgramDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.cutSelectedRows();
   }

   private WorkoutProgramDialog owner;
}
