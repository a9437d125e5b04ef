/*
 * Opens the journal at a chart bar's date when that bar is left-clicked. It uses the hover index
 * that GridMouseMotionHandler records on the chart, so a press acts only after pointer motion has
 * picked a bar. It parses that bar's label into month, day and year, asks for confirmation in a
 * dialog, and on acceptance selects the date in the tracker and shows the main panel.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

    final class GridMouseHandler extends MouseAdapter {
        private WorkoutScrollPanel panel;

        GridMouseHandler(WorkoutScrollPanel panel) {
            Objects.requireNonNull(panel);
            this.panel = panel;
        }

        @Override
        public final void mousePressed(MouseEvent event) {

            WorkoutScrollPanel scrollPanel = panel;
            ChartPanel2 grid = scrollPanel.workoutGrid;
            String entry;
            int month;
            int comma;
            int day;
            int year;
            ConfirmDialog dialog;

            // Acts only on the left button, with data loaded, a hover index inside 0 to
            // visibleCount - 1, and a groupSize below 2.
            if (event.getButton() == MouseEvent.BUTTON1
                    && grid.series.loaded
                    && grid.selectedIndex >= 0
                    && grid.selectedIndex < grid.visibleCount
                    && grid.groupSize < 2) {

                try {
                    entry = (String) grid.series.items.get(grid.selectedIndex);
                    // The month comes from characters 5 to 7, the day runs from index 9 up to the
                    // last comma, and the year starts two characters after that comma; with the
                    // comma at 11, the day is characters 9 to 10 and the year starts at 13.
                    month = CalendarHelper.monthNumber(entry.substring(5,8));
                    comma = entry.lastIndexOf(",");
                    day = Integer.parseInt(entry.substring(9, comma));
                    year = Integer.parseInt(entry.substring(comma+2));
                    dialog = new ConfirmDialog(grid.tracker, "Message", "<html><b>Do you want to view this day in the journal?</b></html>");

                    dialog.setVisible(true);
                    // Only a dialog result of 1 changes the selected date.
                    if(dialog.result == 1){
                        CalendarDate date = grid.timeFormatter.makeDate(month, day, year);
                        grid.tracker.selectDate(date);
                        grid.tracker.showMainPanel();
                    }
                } catch (NumberFormatException ex) { return; }
            }
        }

    }
