/*
 * Forwards every action event from the component it is registered on to the owning dialog's
 * onMonthChanged, ignoring the event's contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DialogActionListener implements ActionListener {

    private TargetWeightDialog owner;

    DialogActionListener(final TargetWeightDialog owner) {
        // A null owner fails here with NullPointerException, so actionPerformed never dereferences
        // null.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.owner.onMonthChanged();
    }
}
