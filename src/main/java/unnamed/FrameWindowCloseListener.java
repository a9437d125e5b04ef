/*
 * Window listener for closing the link manager frame. When canEdit returns true, it saves the
 * document's web links, hides the frame and disposes it, in that order; otherwise this handler
 * does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class FrameWindowCloseListener extends WindowAdapter {
   private LinkManagerFrame owner;

   FrameWindowCloseListener(LinkManagerFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void windowClosing(WindowEvent event) {
      LinkManagerFrame current = this.owner;
      LinkManagerFrame frame;
      if (((frame = current).canEdit())) {
         frame.document.webLinks.save();
         frame.setVisible(false);
         frame.dispose();
      }
   }
}
