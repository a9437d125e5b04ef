/*
 * Selects all of a text field's content when it gains focus and clears the selection when it loses
 * focus, so typing replaces the old value; attached to the result field.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ResultFocusListener extends FocusAdapter {

    private HeartRateDialog owner;

    ResultFocusListener(final HeartRateDialog owner) {
        super();
        this.owner = Objects.requireNonNull(owner);
    }

    @Override
    public final void focusGained(final FocusEvent focusEvent) {
        HeartRateDialog.selectAllText(focusEvent);
    }

    @Override
    public final void focusLost(final FocusEvent focusEvent) {
        HeartRateDialog.clearTextSelection(focusEvent);
    }
}
