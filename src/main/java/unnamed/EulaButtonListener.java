/*
 * One action handler for both license buttons of a ParentWindow. The accept flag fixed at
 * construction decides whether a press calls the window's accept or its decline.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EulaButtonListener implements ActionListener {
   private ParentWindow dialog;
   private boolean accept;

   EulaButtonListener(ParentWindow dialog, boolean accept) {
      Objects.requireNonNull(dialog);
      this.dialog = dialog;
      this.accept = accept;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      if (this.accept) {
         this.dialog.accept();
      } else {
         this.dialog.decline();
      }
   }
}
