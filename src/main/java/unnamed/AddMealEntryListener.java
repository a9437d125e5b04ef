/*
 * Forwards each action event to the MealTable's addEntry method; the table must be non-null when
 * the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AddMealEntryListener implements ActionListener {
    private MealTable frame;

    AddMealEntryListener(MealTable frame) {
        Objects.requireNonNull(frame);
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.frame.addEntry();
    }
}
;
