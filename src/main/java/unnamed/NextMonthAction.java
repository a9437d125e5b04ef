/*
 * Moves the calendar's selected date forward one month with cal.nextMonth. It then redraws the day
 * cells and updates the navigation bar's workout counts for the new date.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

    final class NextMonthAction implements ActionListener {

        private CalendarPanel3 calendar;

        NextMonthAction(CalendarPanel3 calendar) {
            Objects.requireNonNull(calendar);
            this.calendar = calendar;
        }

        @Override
        public final void actionPerformed(ActionEvent e) {
            CalendarPanel3 panel = calendar;
            panel.selectedDate = panel.cal.nextMonth(panel.selectedDate);
            panel.refreshDays();
            panel.navBar.updateWorkoutCounts(panel.selectedDate);
        }

    }
