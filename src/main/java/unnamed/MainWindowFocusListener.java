/*
 * Focus listener that passes each gained event to EquipmentFrame.selectAllOnFocus and each lost
 * event to EquipmentFrame.clearSelectionOnFocus; both methods are static and receive only the
 * event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class MainWindowFocusListener extends FocusAdapter {
   private EquipmentFrame owner;

   MainWindowFocusListener(EquipmentFrame a) {
      Objects.requireNonNull(a);
      this.owner = a;
   }

   public final void focusGained(FocusEvent arg0) {
      EquipmentFrame.selectAllOnFocus(arg0);
   }

   public final void focusLost(FocusEvent arg0) {
      EquipmentFrame.clearSelectionOnFocus(arg0);
   }
}
