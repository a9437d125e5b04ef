/*
 * Handles the Import Databases button by showing a notice dialog over the main window saying the
 * feature is not available; no archive is read and none of the checked list entries are used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ImportAction implements ActionListener {
    private ImportDialog dialog;

    ImportAction(ImportDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        ImportDialog owner;
        (new ConfirmationDialog((owner = this.dialog).mainWindow, "Weightmania Pro 30-Day Trial", false, "<html><b>This feature is not available in the trial version.</b></html>")).setVisible(true);
    }
}
