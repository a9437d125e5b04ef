/*
 * Action listener that clears the equipment frame's originalItem and then calls deleteSelected,
 * without the canEdit check that the close and insert listeners make.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MainWindowSecondResetListener implements ActionListener {
   private EquipmentFrame owner;

   MainWindowSecondResetListener(EquipmentFrame a) {
      Objects.requireNonNull(a);
      this.owner = a;
   }

   public final void actionPerformed(ActionEvent e) {
      EquipmentFrame frame;
      FolderTreeDialog dialog = frame = this.owner;
      frame.originalItem = null;
      dialog.deleteSelected();
   }
}
