/*
 * Action listener that calls printItem on its equipment frame for every action event, with no
 * canEdit check.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MainWindowPrintItemListener implements ActionListener {
   private EquipmentFrame owner;

   MainWindowPrintItemListener(EquipmentFrame a) {
      Objects.requireNonNull(a);
      this.owner = a;
   }

   public final void actionPerformed(ActionEvent arg0) {
      this.owner.printItem();
   }
}
