/*
 * Action listener bound to one ProfileEditorDialog; each event it receives, whose contents are
 * ignored, calls showCalorieCalculator(false) on that owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionTriggerFalse
implements ActionListener {
    private ProfileEditorDialog owner;

    ActionTriggerFalse(ProfileEditorDialog owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ignored) {
        this.owner.showCalorieCalculator(false);
    }
}
