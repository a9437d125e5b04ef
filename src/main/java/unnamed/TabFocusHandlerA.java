/*
 * Gives the text fields on a FoodEntryPanel tab select-all when focused and deselection when focus
 * leaves by forwarding each focus event to FoodEntryPanel's static helpers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

// -----------------------------------------------------------------------------
// 12 focus adapters -- select-all-on-focus and deselect-on-focus behavior
// -----------------------------------------------------------------------------
final class TabFocusHandlerA extends FocusAdapter {
    private FoodEntryPanel tabHost;

    // -----------------------------------------------------------------------
    // TabFocusHandlerA -- wires host panel reference
    // -----------------------------------------------------------------------
    TabFocusHandlerA(FoodEntryPanel foodEntryPanel) {
        Objects.requireNonNull(foodEntryPanel);
        tabHost = foodEntryPanel;
    }

    // -----------------------------------------------------------------------
    // focusGained -- select all text in focused field
    // -----------------------------------------------------------------------
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        // The helper gets only the event, so it acts on the component that gained focus; the
        // stored tab host is not consulted.
        FoodEntryPanel.selectAllText(focusEvent);
    }

    // -----------------------------------------------------------------------
    // focusLost -- clear selection on blur
    // -----------------------------------------------------------------------
    @Override
    public final void focusLost(FocusEvent focusEvent) {
        // Temporary focus losses are forwarded too, because isTemporary is not checked.
        FoodEntryPanel.deselectText(focusEvent);
    }
}
;
