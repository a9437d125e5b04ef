/*
 * When the watched component is shown, disables the month, category and field combos and marks the
 * selection synced (Y), mirroring MonthShownListener.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class YearShownListener extends ComponentAdapter {
  private CalendarPanel panel = null;

  YearShownListener(CalendarPanel panel) {
    Objects.requireNonNull(panel);
    this.panel = panel;
  }

  @Override
  public final void componentShown(ComponentEvent event) {
    panel.monthCombo.setEnabled(false);
    panel.categoryCombo.setEnabled(false);
    panel.fieldCombo.setEnabled(false);
    // Until ready is true, the sync flag keeps whatever value it had.
    if (panel.ready) {
      panel.selection.setSynced(true);
    }
  }
}
