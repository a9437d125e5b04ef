/*
 * Action listener that ignores the event's contents and calls printList on the link manager frame
 * it was built with, which must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class FrameFAction implements ActionListener {
   private LinkManagerFrame owner;

   FrameFAction(LinkManagerFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.printList();
   }
}
