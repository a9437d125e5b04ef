/*
 * Moves the journal panel forward one day: it saves the current entry, advances displayDate by one
 * day through the date formatter, reloads the entry and refreshes the date label.
 */
package unnamed;

import java.util.Objects;

final class MealRefreshTask
implements Runnable
{
//
// Members
//
private JournalPanel controller = null;

//
// Constructor
//
MealRefreshTask(JournalPanel data)
{
    super();
    Objects.requireNonNull(data);
    controller = data;
}

//
// Date Advance Action
//
@Override
public final void run()
{
    JournalPanel controller = this.controller;
    // Saving first means the save runs while displayDate still holds the day being left.
    controller.saveJournalEntry();
    controller.displayDate = controller.dateFormatter.addDays(controller.displayDate,
                                                              1);
    controller.reloadEntry();
    controller.refreshDateLabel();
}
}
