/*
 * Calls the dialog's updateAddButton each time a key is typed in the watched component.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class KeyTypedListener2
extends KeyAdapter {
    private CustomFoodDialog owner;

    KeyTypedListener2(CustomFoodDialog owner_) {
        this.owner = Objects.requireNonNull(owner_);
    }

    @Override
    public final void keyTyped(KeyEvent evt) {
        // keyTyped fires only for keys that produce characters, so arrow or function keys do not
        // trigger it.
        this.owner.updateAddButton();
    }
}
