/*
 * Button handler that passes the dialog's journalPathLabel and the caption "Journal" to the owning
 * ProfileEditorDialog's browseIntoLabel, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class JournalActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    JournalActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.browseIntoLabel(this.owner.journalPathLabel, "Journal");
    }
}
