/*
 * Action listener that calls printItem on its exercise frame for every action event, with no
 * canEdit check.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SubWindowPrintItemListener implements ActionListener {
   private ExerciseFrame owner;

   SubWindowPrintItemListener(ExerciseFrame a) {
      Objects.requireNonNull(a);
      this.owner = a;
   }

   public final void actionPerformed(ActionEvent arg0) {
      this.owner.printItem();
   }
}
