/*
 * Focus listener that hands each focus event to static ProfileEditorDialog helpers: selectAllText
 * when a component gains focus, clearTextSelection when it loses it. The constructor rejects a
 * null owner.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusChangeAdapterS
extends FocusAdapter {
    private ProfileEditorDialog owner;

    FocusChangeAdapterS(ProfileEditorDialog owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        ProfileEditorDialog.selectAllText(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        ProfileEditorDialog.clearTextSelection(e);
    }
}
