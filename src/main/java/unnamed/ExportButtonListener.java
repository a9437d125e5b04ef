/*
 * Handles the Export Databases button: each click performs no export and instead opens a
 * ConfirmationDialog on the main window saying the feature is unavailable in the trial version.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ExportButtonListener implements ActionListener {
    private DatabaseExportDialog dialog;

    ExportButtonListener(DatabaseExportDialog owner) {
        Objects.requireNonNull(owner);
        dialog = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        ConfirmationDialog msg = new ConfirmationDialog(dialog.owner, "Weightmania Pro 30-Day Trial", false, "<html><b>This feature is not available in the trial version.</b></html>");
        msg.setVisible(true);
    }
}
