/*
 * Action listener that calls insertNew(false) on the equipment frame, used through its
 * FolderTreeDialog type, only when canEdit returns true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MainWindowDisableListener implements ActionListener {
   private EquipmentFrame owner;

   MainWindowDisableListener(EquipmentFrame a) {
      Objects.requireNonNull(a);
      this.owner = a;
   }

   public final void actionPerformed(ActionEvent arg0) {
      FolderTreeDialog dialog;
      if((dialog = this.owner).canEdit()) {
         dialog.insertNew(false);
      }
   }
}
