/*
 * When the watched component is shown, enables the panel's month, category and field combos and
 * marks the selection unsynced (N).
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class MonthShownListener extends ComponentAdapter {
  private CalendarPanel panel = null;

  MonthShownListener(CalendarPanel panel) {
    Objects.requireNonNull(panel);
    this.panel = panel;
  }

  @Override
  public final void componentShown(ComponentEvent event) {
    panel.monthCombo.setEnabled(true);
    panel.categoryCombo.setEnabled(true);
    panel.fieldCombo.setEnabled(true);
    // Until ready is true, the sync flag keeps whatever value it had.
    if (panel.ready) {
      panel.selection.setSynced(false);
    }
  }
}
