/*
 * Window listener for the confirm dialog that only hides it when the user closes the window; it
 * neither disposes the dialog nor sets its result.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

// Dialog Close Listener for Confirm Dialog
final class DialogCloseListener2 extends WindowAdapter
{
  private ConfirmDialog owner = null;
  
  DialogCloseListener2(ConfirmDialog owner)
  {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void windowClosing(WindowEvent event)
  {
    this.owner.setVisible(false);
  }
}
