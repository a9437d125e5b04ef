/*
 * Action listener that clears the equipment frame's originalItem before calling discardEdit, so
 * discardEdit runs with no original item stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MainWindowResetListener implements ActionListener {
   private EquipmentFrame owner;

   MainWindowResetListener(EquipmentFrame a) {
      Objects.requireNonNull(a);
      this.owner = a;
   }

   public final void actionPerformed(ActionEvent arg0) {
      EquipmentFrame frame;
      FolderTreeDialog dialog = frame = this.owner;
      frame.originalItem = null;
      dialog.discardEdit();
   }
}
