/*
 * Asks the user to confirm removing every photo for the day through a ConfirmDialog, and only
 * after agreement resets the owner's emptied flag and calls clearImages on the owning ControlHost.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearPhotosListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent event) {
        final ConfirmDialog dialog;

        // Confirm (a result of 1 means the user agreed):
        dialog = new ConfirmDialog(owner.mainWindow, "Remove Photo", "<html><b>Are you sure you want to remove all the photos for this day?</b></html>");
        dialog.setVisible(true);
        // Any result other than 1 returns without touching the images or the emptied flag.
        if (dialog.result == 1) {
            owner.emptied = false;
            owner.clearImages();
        }
    } // actionPerformed(ActionEvent)

    private ControlHost owner;

    ClearPhotosListener(final ControlHost owner) {
        this.owner = Objects.requireNonNull(owner);
    }
} // ClearPhotosListener
