/*
 * Forwards Up button and Move Item Up popup actions to the dialog's moveUp, which swaps the
 * selected row with the one above.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MoveUpListener implements ActionListener {

    private EditListDialog dialog;
            
    MoveUpListener(final EditListDialog d) {
        dialog = Objects.requireNonNull(d);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        dialog.moveUp();
    }

}
