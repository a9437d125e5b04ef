/*
 * Key listener that hides its confirmation dialog when Enter is pressed and ignores every other
 * key; the dialog is hidden, not disposed.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class EnterKeyCloseAdapter extends KeyAdapter {
   private ConfirmationDialog window;

   EnterKeyCloseAdapter(ConfirmationDialog dialog) {
      Objects.requireNonNull(dialog);
      this.window = dialog;
   }

   public final void keyPressed(KeyEvent e) {
      ConfirmationDialog dialog = this.window;
      // 10 is the key code of KeyEvent.VK_ENTER.
      if(e.getKeyCode() == 10) {
         dialog.setVisible(false);
      }

   }
}
