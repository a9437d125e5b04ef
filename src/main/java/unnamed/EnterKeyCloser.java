package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

/**

Event handler that closes a dialog when the user presses the Enter key.

*/

final class EnterKeyCloser extends KeyAdapter
  {
  // Specified on construction
  private HelpDialog dialog;

  /**
  * Constructs a handler for the dialog's Enter key events.
  */

  EnterKeyCloser(HelpDialog dialog)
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
    HelpDialog dialog = this.dialog;
    KeyEvent recoil = event;
    HelpDialog template = dialog;

    if (recoil.getKeyCode() == KeyEvent.VK_ENTER)
      {
      template.setVisible(false);
      }
    }
  }
