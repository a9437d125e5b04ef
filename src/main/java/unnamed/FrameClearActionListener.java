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
        this.frame.mealState.entries.rowIds.clear();
        this.frame.mealState.entries.extraValues.clear();
        this.frame.resetAll();
    }
}
;
