/*
 * Action listener bound to one ProfileEditorDialog; any event it receives, contents ignored,
 * simply makes the owner run showBmrCalculator with no arguments.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionTriggerL
implements ActionListener {
    private ProfileEditorDialog owner;

    ActionTriggerL(ProfileEditorDialog owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ignored) {
        this.owner.showBmrCalculator();
    }
}
