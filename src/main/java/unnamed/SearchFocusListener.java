/*
 * Focus listener for a FindDialog field. It passes focus-gained events to FindDialog.selectAll5
 * and focus-lost events to FindDialog.selectNone.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class SearchFocusListener extends FocusAdapter {
    private FindDialog owner;

    SearchFocusListener(FindDialog owner) {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        FindDialog.selectAll5(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        FindDialog.selectNone(event);
    }
}
