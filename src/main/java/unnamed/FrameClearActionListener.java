/*
 * Empties the meal-time count and weight maps in the MealTable's settings, then calls resetAll on
 * the frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class FrameClearActionListener implements ActionListener {
    private MealTable frame;

    FrameClearActionListener(MealTable frame) {
        Objects.requireNonNull(frame);
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Clear current meal entries, then reset
        this.frame.preferences.settings.mealTimeCounts.clear();
        this.frame.preferences.settings.mealTimeWeights.clear();
        // resetAll runs only after both maps have been emptied.
        this.frame.resetAll();
    }
}
;
