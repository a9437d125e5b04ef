/*
 * When the window is closing, saves the equipment frame's equipment data and then hides and
 * disposes the frame, but only if canEdit returns true; otherwise this listener does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class MainWindowCloseListener extends WindowAdapter {
   private EquipmentFrame owner;

   MainWindowCloseListener(EquipmentFrame frame) {
      Objects.requireNonNull(frame);
      this.owner = frame;
   }

   public final void windowClosing(WindowEvent e) {
      EquipmentFrame frame;
      if((frame = this.owner).canEdit()) {
         frame.dataStore.equipment.save();
         frame.setVisible(false);
         frame.dispose();
      }
   }
}
