/*
 * Hands each focus gain and loss to FoodEntryPanel2's static helpers, selecting all text on focus
 * and clearing the selection when focus leaves.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class PopupFocusHandlerV extends FocusAdapter {
    private FoodEntryPanel2 popup;

    PopupFocusHandlerV(FoodEntryPanel2 foodEntryPanel) {
        Objects.requireNonNull(foodEntryPanel);
        popup = foodEntryPanel;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        FoodEntryPanel2.selectAllOnFocus(focusEvent);
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        FoodEntryPanel2.deselectOnFocus(focusEvent);
    }
}
;
