/*
 * Saves the current journal entry, then opens a dialog for editing fat caliper measurements on the
 * panel's journal and body stats. Whatever the dialog's getMeasurements returns is written back as
 * the panel's body stats.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EditCaliperAction implements ActionListener
{
    private MeasurementPanel panel;
    EditCaliperAction(MeasurementPanel panel)
    {
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        MeasurementPanel localRef;
        (localRef = this.panel).app.journalPanel.saveJournalEntry();
        MeasurementDialog dialog =
        new MeasurementDialog(localRef.app, "Edit Fat Caliper Measurements", localRef.journal, localRef.bodyStats);
        dialog.setVisible(true);
        localRef.bodyStats = dialog.getMeasurements();
    }
}
