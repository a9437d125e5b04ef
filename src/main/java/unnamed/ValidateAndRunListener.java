/*
 * When the action fires, the form is cleared only if checkPendingChanges returns true; a false
 * result leaves it untouched.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ValidateAndRunListener
implements ActionListener {
    private CustomFoodDialog owner;

    ValidateAndRunListener(CustomFoodDialog owner_) {
        this.owner = Objects.requireNonNull(owner_);
    }

    @Override
    public final void actionPerformed(ActionEvent action_) {
        CustomFoodDialog owner_;
        if ((owner_ = this.owner).checkPendingChanges()) {
            owner_.clearForm();
        }
    }
}
