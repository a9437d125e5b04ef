/*
 * Opens a new CalorieCalculatorDialog each time the action fires, built from the owning
 * Calculator, its main window and its settings.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DialogOpenListener implements ActionListener {

    private Calculator owner;

    DialogOpenListener(Calculator calculator) {
        Objects.requireNonNull(calculator);
        this.owner = calculator;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Reads mainWindow and settings at click time, so the next dialog picks up later changes
        // to them.
        final Calculator it = this.owner;
        final CalorieCalculatorDialog dialog = new CalorieCalculatorDialog(it.mainWindow,
            true, it, it.settings);
        dialog.setVisible(true);
    }

}
