/*
 * Opens the CalorieCalculatorDialog, keeping at most one in calorieCalculatorDialog. A visible
 * dialog is brought to the front; a hidden one is cleared so that a new dialog is built from
 * currentProfile and shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenCalorieCalculatorAction implements ActionListener {

    private MainWindow mainWindow;

    OpenCalorieCalculatorAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).calorieCalculatorDialog != null) {
            if (!window.calorieCalculatorDialog.isVisible()) {
                // Dropping the hidden dialog makes the next one reflect the profile selected now.
                window.calorieCalculatorDialog = null;
            } else {
                window.calorieCalculatorDialog.toFront();
            }
        }
        // Also runs on the first click, when the field starts out null.
        if (window.calorieCalculatorDialog == null) {
            window.calorieCalculatorDialog = new CalorieCalculatorDialog(window, false, null, window.currentProfile);
            window.calorieCalculatorDialog.setVisible(true);
        }
    }
}
