/*
 * Selects all text in a field when it gains focus and clears the selection when it loses focus,
 * using static helpers of CustomFoodDialog for both steps.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class AmountFocusListener2
extends FocusAdapter {
    private CustomFoodDialog owner;

    AmountFocusListener2(CustomFoodDialog owner_) {
        this.owner = Objects.requireNonNull(owner_);
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        CustomFoodDialog.selectAllText(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        CustomFoodDialog.clearTextSelection(evt);
    }
}
