/*
 * Forwards each action event to the owning dialog's deleteSelectedFood; the event object itself is
 * not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ExecuteActionListener
implements ActionListener {
    private CustomFoodDialog owner;

    ExecuteActionListener(CustomFoodDialog owner_) {
        // A null owner throws NullPointerException at construction rather than on the first click.
        this.owner = Objects.requireNonNull(owner_);
    }

    @Override
    public final void actionPerformed(ActionEvent action_) {
        CustomFoodDialog owner_;
        (owner_ = this.owner).deleteSelectedFood();
    }
}
