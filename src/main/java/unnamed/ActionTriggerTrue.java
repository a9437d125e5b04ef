/*
 * Action listener bound to one ProfileEditorDialog; it mirrors ActionTriggerFalse but passes true,
 * calling showCalorieCalculator(true) for each event it receives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionTriggerTrue
implements ActionListener {
    private ProfileEditorDialog owner;

    ActionTriggerTrue(ProfileEditorDialog owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ignored) {
        this.owner.showCalorieCalculator(true);
    }
}
