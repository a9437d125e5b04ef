/*
 * Focus listener that passes each focus gain to LinkManagerFrame's static selectAllOnFocus and
 * each focus loss to its static clearSelectionOnFocus; only the event is forwarded.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandler4 extends FocusAdapter {
   private LinkManagerFrame mainWindow;
   FocusHandler4(LinkManagerFrame frame) {
      if(frame == null) {
         throw new NullPointerException();
      } else {
         this.mainWindow = frame;
      }
   }

   public final void focusGained(FocusEvent event) {
      LinkManagerFrame.selectAllOnFocus(event);
   }

   public final void focusLost(FocusEvent event) {
      LinkManagerFrame.clearSelectionOnFocus(event);
   }
}
