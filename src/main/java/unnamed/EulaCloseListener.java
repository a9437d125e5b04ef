/*
 * Window listener that treats closing a ParentWindow as a decline, the same call that a decline
 * button's EulaButtonListener makes.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class EulaCloseListener extends WindowAdapter {
   private ParentWindow dialog;

   EulaCloseListener(ParentWindow dialog) {
      Objects.requireNonNull(dialog);
      this.dialog = dialog;
   }

   @Override
   public final void windowClosing(WindowEvent e) {
      this.dialog.decline();
   }
}
