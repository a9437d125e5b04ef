/*
 * Action listener that ignores the event's contents and calls printItem on the link manager frame
 * it was built with, which must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class FrameEAction implements ActionListener {
   private LinkManagerFrame owner;

   FrameEAction(LinkManagerFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.printItem();
   }
}
