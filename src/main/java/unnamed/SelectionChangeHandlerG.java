/*
 * Tells the owning dialog about each list selection change by calling its profileSelected method.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeHandlerG
implements ListSelectionListener {
    private ProfileEditorDialog owner;

    SelectionChangeHandlerG(ProfileEditorDialog owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void valueChanged(ListSelectionEvent ignored) {
        // The adjusting flag is not checked, so this also runs for the intermediate events Swing
        // sends while a selection is still being dragged.
        this.owner.profileSelected();
    }
}
