package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**

Event handler that notifies the find dialog when the from year changes.

*/

final class ResetListener2 implements ActionListener
  {
  // Specified at construction
  private FindDialog panel;

  /**
  * Constructs the handler.
  */

  ResetListener2(FindDialog mainPanel)
    {
    // A null dialog throws NullPointerException here, not at the first event.
    this.panel = Objects.requireNonNull(mainPanel);
    }

  /**
  * Notifies the find dialog of the change.
  */

@Override
  public final void actionPerformed(ActionEvent event)
    {
    // Calls the from-month handler; the event itself is ignored.
    panel.onFromMonthChanged();
    }
  }
