/*
 * Moves the small calendar forward one month when an action fires, redraws its days, and passes
 * the new date to the owner's info panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NextMonthListener implements ActionListener {

  private SmallCalendarPanel panel;

  NextMonthListener(SmallCalendarPanel panel){
    Objects.requireNonNull(panel);
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e){

    panel.displayedDate = panel.dateHelper.nextMonth(panel.displayedDate);
    panel.refreshDays();
    // The special info panel can be null, so it is only updated when present.
    if (panel.owner.specialInfoPanel != null){
      panel.owner.specialInfoPanel.updateDate(panel.displayedDate);
    }

  }

}
