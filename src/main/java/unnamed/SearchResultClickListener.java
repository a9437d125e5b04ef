/*
 * Turns a double click on a find result into navigation. It parses a date out of the result text
 * and selects that day in the main window. It then triggers the menu item named by the category
 * combo box.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class SearchResultClickListener extends MouseAdapter {
    private FindDialog owner;

    SearchResultClickListener(FindDialog owner) {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        FindDialog dialog = this.owner;
        if (event.getClickCount() > 1) {
            String[] months = new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
            String selected;
            // The placeholder row is skipped. Any other text must follow the fixed layout below,
            // or substring and parseInt fail.
            if (!(selected = (String)dialog.resultsList.getSelectedValue()).equals("No matches found.")) {
                // the result text holds the month name at 5..8, the day from 9 up to a comma, then the year
                int comma = selected.indexOf(",", 9);
                int day = NumberFormats.parseInt(selected.substring(9, comma));
                // The year is the four characters that start two places after the comma, after a
                // comma and a space.
                int year = NumberFormats.parseInt(selected.substring(comma + 2, comma + 6));
                int month = 0;
                String monthName = selected.substring(5, 8);

                // A match at index i leaves month at i + 1, so months are numbered from 1. For
                // example, MAR is found at index 2 and gives month 3.
                for (; month < months.length; ++month) {
                    if (months[month].compareTo(monthName) == 0) {
                        ++month;
                        break;
                    }
                }

                CalendarDate date = dialog.dateHelper.makeDate(month, day, year);
                dialog.mainWindow.selectDate(date);
                dialog.mainWindow.triggerMenuItem((String)dialog.categoryCombo.getSelectedItem());
            }
        }

    }
}
