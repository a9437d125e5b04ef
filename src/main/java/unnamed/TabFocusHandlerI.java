/*
 * Forwards each focus gain and loss to FoodEntryPanel's static helpers, selecting all text on
 * focus and clearing the selection when focus leaves.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class TabFocusHandlerI extends FocusAdapter {
    private FoodEntryPanel tabHost;

    TabFocusHandlerI(FoodEntryPanel foodEntryPanel) {
        Objects.requireNonNull(foodEntryPanel);
        tabHost = foodEntryPanel;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        FoodEntryPanel.selectAllText(focusEvent);
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        FoodEntryPanel.deselectText(focusEvent);
    }
}
;
