/*
 * Shows a reminder dialog owned by the journal panel's frame, with the message wrapped in bold
 * HTML; a null message is shown as the text "null" through string concatenation.
 */
package unnamed;

import java.util.Objects;

final class ReminderTask
implements Runnable
{
//
// Members
//
private String message = "";
private JournalPanel controller = null;

//
// Constructor
//
ReminderTask(JournalPanel data,String text)
{
    super();
    this.message = text;
    Objects.requireNonNull(data);
    controller = data;
}

//
// Planned Activity Reminder Dialog
//
@Override
public final void run()
{
    ConfirmationDialog     dlg;
    dlg = new ConfirmationDialog(controller.frame,"Planned Activity Reminder",false,"<html><b>" + message + "</b></html>");
    dlg.setVisible(true);
}
}
