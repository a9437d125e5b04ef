/*
 * On each year combo action, sets the shared date's year to yearRange.maxYear minus the selected
 * index, matching the newest-first list, then reapplies the selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class YearSelectListener implements ActionListener {
  private CalendarPanel panel = null;

  YearSelectListener(CalendarPanel panel) {
    Objects.requireNonNull(panel);
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    panel.currentDate.year = panel.yearRange.maxYear - panel.yearCombo.getSelectedIndex();
    panel.applySelection();
  }
}
