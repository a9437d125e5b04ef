/*
 * Returns the calendar to the current month when the month button is pressed and redraws it. It
 * then points the journal panel and the navigation bar's workout counts at that date.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

    final class TodayAction implements ActionListener {
        private CalendarPanel3 calendar;

        TodayAction(CalendarPanel3 calendar){
            Objects.requireNonNull(calendar);
            this.calendar = calendar;
        }

        @Override
        public final void actionPerformed(ActionEvent e) {
            CalendarPanel3 panel = calendar;
            // Only selectedDate changes; selectCal, and with it the selection mark, stays where it
            // was.
            panel.selectedDate = panel.cal.currentDate();
            panel.refreshDays();
            panel.app.journalPanel.setDisplayDate(panel.selectedDate);
            panel.navBar.updateWorkoutCounts(panel.selectedDate);
        }
    }
