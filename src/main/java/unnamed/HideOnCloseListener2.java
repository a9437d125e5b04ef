/*
 * Hides the ConfirmationDialog with setVisible(false) when its window is being closed; the
 * listener neither disposes the dialog nor drops its reference to it.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class HideOnCloseListener2 extends WindowAdapter {

    private ConfirmationDialog owner;

    HideOnCloseListener2(final ConfirmationDialog owner) {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        owner.setVisible(false);
    }
}
