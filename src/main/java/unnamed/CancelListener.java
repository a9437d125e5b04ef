package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**

Event handler that forwards an action to the find dialog.

*/

final class CancelListener implements ActionListener
  {
  // Specified on construction
  private FindDialog panel;

  /**
  * Constructs a handler for the find dialog.
  */

  CancelListener(FindDialog mainPanel)
    {
    panel = Objects.requireNonNull(mainPanel);
    }

  /**
  * Notifies the find dialog of the action.
  */

@Override
  public final void actionPerformed(ActionEvent event)
    {
    panel.onCategoryChanged();
    }
  }
