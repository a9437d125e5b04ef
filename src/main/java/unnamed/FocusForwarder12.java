/*
 * Focus listener that forwards each focus event to the owning ProfileEditorDialog: gaining focus
 * calls selectAllText, and losing it calls clearTextSelection, with the event passed through.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusForwarder12 extends FocusAdapter {

    private ProfileEditorDialog owner;

    FocusForwarder12(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        this.owner.selectAllText(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        this.owner.clearTextSelection(event);
    }
}
