/*
 * Window listener that answers the close box of an EditListDialog by calling the dialog's
 * applyAndClose.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class EditListCloseListener extends WindowAdapter {

    private EditListDialog dialog;

    EditListCloseListener(final EditListDialog d) {
        super();
        dialog = Objects.requireNonNull(d);
    }

    @Override
    public final void windowClosing(WindowEvent we) {
        dialog.applyAndClose();
        return;
    }
}
