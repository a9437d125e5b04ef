package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;
import javax.swing.JDialog;

/**

Event handler that closes a dialog when the user presses the Enter key.

*/

final class EnterKeyCloser extends KeyAdapter
  {
  // Specified on construction
  private JDialog dialog;

  /**
  * Constructs a handler for the dialog's Enter key events.
  */

  EnterKeyCloser(JDialog dialog)
    {
    super();
    this.dialog = Objects.requireNonNull(dialog);
    }

  /**
  * Closes the dialog when the user presses the Enter key.
  */

@Override
  public final void keyPressed(KeyEvent event)
    {
    JDialog dialog = this.dialog;
    KeyEvent recoil = event;
    JDialog template = dialog;

    if (recoil.getKeyCode() == KeyEvent.VK_ENTER)
      {
      template.setVisible(false);
      }
    }
  }
