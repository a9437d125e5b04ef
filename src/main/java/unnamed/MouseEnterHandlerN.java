/*
 * Mouse listener that reacts only to the pointer entering its component, making the owning
 * ProfileEditorDialog run checkModifyPending; other mouse events fall through to MouseAdapter's
 * empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class MouseEnterHandlerN
extends MouseAdapter {
    private ProfileEditorDialog owner;

    MouseEnterHandlerN(ProfileEditorDialog owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent ignored) {
        this.owner.checkModifyPending();
    }
}
