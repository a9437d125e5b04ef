/*
 * Button handler that passes the dialog's webLinksPathLabel and the caption "Web Link" to the
 * owning ProfileEditorDialog's browseIntoLabel, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WebLinkActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    WebLinkActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.browseIntoLabel(this.owner.webLinksPathLabel, "Web Link");
    }
}
