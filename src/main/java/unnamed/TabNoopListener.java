/*
 * Accepts action events from a FoodEntryPanel control and does nothing with them, so the control
 * stays wired but has no effect.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class TabNoopListener implements ActionListener {
    private FoodEntryPanel tabHost;

    TabNoopListener(FoodEntryPanel foodEntryPanel) {
        Objects.requireNonNull(foodEntryPanel);
        tabHost = foodEntryPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Intentionally empty
    }
}
;
