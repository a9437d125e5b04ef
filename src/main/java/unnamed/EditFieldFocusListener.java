/*
 * Selects all of the edit box text when it gains focus and clears the selection when focus leaves,
 * passing both events to static helpers on EditListDialog.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class EditFieldFocusListener extends FocusAdapter {

    private EditListDialog dialog;
    
    EditFieldFocusListener(final EditListDialog d) {
        dialog = Objects.requireNonNull(d);
    }

    @Override
    public final void focusGained(FocusEvent fe) {
        EditListDialog.selectAllText(fe);
    }

    @Override
    public final void focusLost(FocusEvent fe) {
        EditListDialog.deselectText(fe);
    }

}
