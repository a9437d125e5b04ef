package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**

Event handler that starts a search in the find dialog.

*/

final class OkListener implements ActionListener
  {
  // Specified on construction
  private FindDialog panel;

  /**
  * Constructs a handler for the find dialog's ok button.
  */

  OkListener(FindDialog panel)
    {
    this.panel = Objects.requireNonNull(panel);
    }

  /**
  * Performs search when the user presses the button.
  */

@Override
  public final void actionPerformed(ActionEvent event)
    {
    panel.search();
    }
  }
