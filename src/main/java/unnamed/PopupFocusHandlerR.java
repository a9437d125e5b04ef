/*
 * Gives the text fields of a FoodEntryPanel2 select-all on focus and deselection on focus loss by
 * handing each focus event to that class's static helpers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

// -----------------------------------------------------------------------------
// 9 focus adapters -- select-all-on-focus and deselect-on-focus behavior
// -----------------------------------------------------------------------------
final class PopupFocusHandlerR extends FocusAdapter {
    private FoodEntryPanel2 popup;

    // -----------------------------------------------------------------------
    // PopupFocusHandlerR -- wires host panel reference
    // -----------------------------------------------------------------------
    PopupFocusHandlerR(FoodEntryPanel2 foodEntryPanel) {
        Objects.requireNonNull(foodEntryPanel);
        popup = foodEntryPanel;
    }

    // -----------------------------------------------------------------------
    // focusGained -- select all text in focused field
    // -----------------------------------------------------------------------
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        // Only the event is passed, so the helper works on the component that gained focus, not on
        // the stored panel.
        FoodEntryPanel2.selectAllOnFocus(focusEvent);
    }

    // -----------------------------------------------------------------------
    // focusLost -- clear selection on blur
    // -----------------------------------------------------------------------
    @Override
    public final void focusLost(FocusEvent focusEvent) {
        // This runs on every focus loss, temporary ones included, since the event is forwarded
        // without checking isTemporary.
        FoodEntryPanel2.deselectOnFocus(focusEvent);
    }
}
;
