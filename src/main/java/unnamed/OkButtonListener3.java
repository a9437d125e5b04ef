/*
 * Routes each action event to EditListDialog.applyAndClose; construction fails with
 * NullPointerException if the dialog is null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OkButtonListener3 implements ActionListener {

    private EditListDialog dialog;

    OkButtonListener3(final EditListDialog d) {
        dialog = Objects.requireNonNull(d);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        dialog.applyAndClose();
    }

}
