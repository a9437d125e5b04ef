/*
 * Focus listener for the link manager frame's text fields. Gaining focus selects all text and
 * losing focus clears the selection, each through a static helper on the frame that receives the
 * event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FrameFocusListener2 extends FocusAdapter {
   private LinkManagerFrame owner;

   FrameFocusListener2(LinkManagerFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      LinkManagerFrame.selectAllOnFocus(event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      LinkManagerFrame.clearSelectionOnFocus(event);
   }
}
