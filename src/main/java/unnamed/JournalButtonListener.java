/*
 * On each button action, calls openJournal on the panel's ownerWindow, read at click time; the
 * CalendarPanel must be non-null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class JournalButtonListener implements ActionListener {
  private CalendarPanel panel = null;

  JournalButtonListener(CalendarPanel panel) {
    Objects.requireNonNull(panel);
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    panel.ownerWindow.openJournal();
  }
}
