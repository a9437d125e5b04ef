/*
 * Handles the mouse on a numbered day cell. Hovering outlines the cell in the hover color, and
 * pressing asks for confirmation before opening that day in the journal. Each handler reads the
 * calendar panel's package-visible month and colors. refreshDays attaches a new instance to each
 * numbered cell on every redraw.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

    final class DayMouseHandler extends MouseAdapter {

        private CalendarPanel3 calendar;

        DayMouseHandler(CalendarPanel3 calendar) {
            Objects.requireNonNull(calendar);
            this.calendar = calendar;
        }

        @Override
        public final void mousePressed(MouseEvent event) {

            CalendarPanel3 panel = calendar;
            // Only day labels register this handler, so the event source is always a cell.
            JLabel label = (JLabel)event.getSource();
            ConfirmDialog dialog;
            int day;

            try {
                // Text that is not a number is ignored.
                day = Integer.parseInt(label.getText());
            } catch (NumberFormatException ex) { return; }

            dialog = new ConfirmDialog(panel.app, "Message", "<html><b>Do you want to view this day in the journal?</b></html>");
            dialog.setVisible(true);
            // A result of 1 is taken as yes; the date combines the shown month and year with the
            // clicked number.
            if (dialog.result == 1) {
                CalendarDate date = panel.cal.makeDate(panel.selectedDate.month, day, panel.selectedDate.year);
                panel.app.selectDate(date);
                panel.app.showMainPanel();
            }
        }

        @Override
        public final void mouseEntered(MouseEvent event) {
            CalendarPanel3 panel = calendar;
            JLabel label = (JLabel)event.getSource();
            LineBorder border = (LineBorder) label.getBorder();
            // Reference comparison: the marked cell's border uses the same todayColor object, so
            // that cell keeps its thick border.
            if (border.getLineColor() != panel.todayColor) {
                label.setBorder(new LineBorder(panel.hoverColor, 1));
            }
        }

        @Override
        public final void mouseExited(MouseEvent event) {
            CalendarPanel3 panel = calendar;
            JLabel label = (JLabel)event.getSource();
            LineBorder border = (LineBorder) label.getBorder();
            if (border.getLineColor() != panel.todayColor) {
                // Restores the thin border that refreshDays gives unmarked cells.
                label.setBorder(new LineBorder(panel.theme.textFieldBackground, 1));
            }
        }

    }
