/*
 * Action listener that clears the exercise frame's savedItem and then calls discardEdit, so
 * discardEdit runs with no saved item set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SubWindowResetListener implements ActionListener {
   private ExerciseFrame owner;

   SubWindowResetListener(ExerciseFrame a) {
      Objects.requireNonNull(a);
      this.owner = a;
   }

   public final void actionPerformed(ActionEvent arg0) {
      ExerciseFrame frame;
      FolderTreeDialog dialog = frame = this.owner;
      frame.savedItem = null;
      dialog.discardEdit();
   }
}
