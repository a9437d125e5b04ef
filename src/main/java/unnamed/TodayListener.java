/*
 * Returns the small calendar to the helper's current date when an action fires, redraws its days
 * and moves the owner's journal and info panels to that date.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class TodayListener implements ActionListener {

  private SmallCalendarPanel panel;

  TodayListener(SmallCalendarPanel panel){
    Objects.requireNonNull(panel);
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e){
    // return calendar to current date
    panel.displayedDate = panel.dateHelper.currentDate();
    // Redrawing comes after the assignment so the grid shows the new displayedDate.
    panel.refreshDays();
    panel.owner.journalPanel.setDisplayDate(panel.displayedDate);
    if (panel.owner.specialInfoPanel != null){
      panel.owner.specialInfoPanel.updateDate(panel.displayedDate);
    }
  }

}
