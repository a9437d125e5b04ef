/*
 * Action listener bound to one ProfileEditorDialog; any event it receives, contents ignored,
 * simply makes the owner run showBmiCalculator with no arguments.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionTriggerJ
implements ActionListener {
    private ProfileEditorDialog owner;

    ActionTriggerJ(ProfileEditorDialog owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ignored) {
        this.owner.showBmiCalculator();
    }
}
