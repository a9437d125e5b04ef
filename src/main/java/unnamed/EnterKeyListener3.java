/*
 * Treats a press of N (VK_N, code 78) or Enter (VK_ENTER, code 10) as a No answer by calling the
 * confirm dialog's onNo, so Enter defaults to No.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class EnterKeyListener3 extends KeyAdapter
{
  public final void keyPressed(KeyEvent paramKeyEvent)
  {
    if ((paramKeyEvent.getKeyCode() == 78) || (paramKeyEvent.getKeyCode() == 10)) {
      this.dialog.onNo();
    }
  }

  private ConfirmDialog dialog = null;

  EnterKeyListener3(ConfirmDialog paramConfirmationDialog) {
    Objects.requireNonNull(paramConfirmationDialog); this.dialog = paramConfirmationDialog;
  }
}
