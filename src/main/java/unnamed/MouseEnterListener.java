/*
 * Calls the dialog's checkPendingChanges each time the mouse pointer enters the component this
 * listener is attached to.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class MouseEnterListener
extends MouseAdapter {
    private CustomFoodDialog owner;

    MouseEnterListener(CustomFoodDialog owner_) {
        this.owner = Objects.requireNonNull(owner_);
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        // Other mouse events fall through to MouseAdapter's empty defaults.
        this.owner.checkPendingChanges();
    }
}
