/*
 * Forwards every action event to its owning FindDialog's onToYearChanged, ignoring the event's
 * contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DialogOkListener implements ActionListener {
    private FindDialog owner;

    DialogOkListener(FindDialog owner) {
        // A null owner fails here instead of on the first event.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.onToYearChanged();
    }
}
