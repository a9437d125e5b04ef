/*
 * Selects all text in the focused component when it gains focus and clears the selection when
 * focus leaves, delegating both steps to static helpers on ImportDialog.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FileFieldFocusListener extends FocusAdapter {
    private ImportDialog dialog;

    FileFieldFocusListener(ImportDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }

    public final void focusGained(FocusEvent event) {
        ImportDialog.selectAllText(event);
    }

    public final void focusLost(FocusEvent event) {
        ImportDialog.clearTextSelection(event);
    }
}
