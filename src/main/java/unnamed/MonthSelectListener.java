/*
 * On each month combo action, sets the shared date's month to the selected index plus one (index 0
 * gives month 1), then reapplies the selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MonthSelectListener implements ActionListener {
  private CalendarPanel panel = null;

  MonthSelectListener(CalendarPanel panel) {
    Objects.requireNonNull(panel);
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    panel.currentDate.month = panel.monthCombo.getSelectedIndex() + 1;
    panel.applySelection();
  }
}
