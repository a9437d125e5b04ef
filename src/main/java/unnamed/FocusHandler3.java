/*
 * Selects all text when a component gains focus and clears the selection when it loses focus,
 * delegating both steps to static helpers on ProfileEditorDialog.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusHandler3 extends FocusAdapter {

    private ProfileEditorDialog owner;

    FocusHandler3(final ProfileEditorDialog owner) {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void focusGained(final FocusEvent event) {
        ProfileEditorDialog.selectAllText(event);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        ProfileEditorDialog.clearTextSelection(e);
    }
}
