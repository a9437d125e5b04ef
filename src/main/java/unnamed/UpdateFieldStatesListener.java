/*
 * Action listener that calls the CalorieCalculatorDialog's updateFieldStates on every action event
 * and ignores the event. The dialog is required to be non-null at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class UpdateFieldStatesListener implements ActionListener {
    private CalorieCalculatorDialog dialog;

    UpdateFieldStatesListener(CalorieCalculatorDialog dlg) {
        Objects.requireNonNull(dlg);
        this.dialog = dlg;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.updateFieldStates();
    }
}
