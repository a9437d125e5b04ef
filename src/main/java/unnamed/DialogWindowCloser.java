/*
 * Closes the owning FindDialog when its window is being closed, by hiding it and then calling
 * dispose on it.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class DialogWindowCloser extends WindowAdapter {
    private FindDialog owner;

    DialogWindowCloser(FindDialog owner) {
        super();
        // A null owner fails at construction, not on close.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void windowClosing(WindowEvent event) {
        FindDialog dialog;
        (dialog = this.owner).setVisible(false);
        dialog.dispose();
    }
}
