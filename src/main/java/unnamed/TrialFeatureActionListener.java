/*
 * Handles a control whose feature the trial build does not offer. It sets the owning dialog's
 * savedSnapshot to null, then shows a notice built on the dialog's ownerWindow saying the feature
 * is unavailable in the trial version.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrialFeatureActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    TrialFeatureActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.savedSnapshot = null;
        final ConfirmationDialog notice = new ConfirmationDialog(this.owner.ownerWindow, "Weightmania Pro 30-Day Trial", false, "<html><b>"
                + "This feature is not available in the trial version.</b></html>");
        notice.setVisible(true);
    }
}
