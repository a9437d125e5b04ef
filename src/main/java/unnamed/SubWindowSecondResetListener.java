/*
 * Action listener that clears the exercise frame's savedItem and then calls deleteSelected,
 * without the canEdit check that the close and insert listeners make.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SubWindowSecondResetListener implements ActionListener {
   private ExerciseFrame owner;

   SubWindowSecondResetListener(ExerciseFrame a) {
      Objects.requireNonNull(a);
      this.owner = a;
   }

   public final void actionPerformed(ActionEvent e) {
      ExerciseFrame frame;
      FolderTreeDialog dialog = frame = this.owner;
      frame.savedItem = null;
      dialog.deleteSelected();
   }
}
