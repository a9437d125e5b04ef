/*
 * Opens the CaloriesCalculatorDialog with at most one instance in caloriesCalculatorDialog. That
 * field is separate from calorieCalculatorDialog, so both dialogs can be open at once. A visible
 * dialog is raised; otherwise a new one is built from currentProfile.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenCaloriesCalculatorAction implements ActionListener {

    private MainWindow mainWindow;

    OpenCaloriesCalculatorAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).caloriesCalculatorDialog != null) {
            if (!window.caloriesCalculatorDialog.isVisible()) {
                // Hidden dialogs are discarded, not reused.
                window.caloriesCalculatorDialog = null;
            } else {
                window.caloriesCalculatorDialog.toFront();
            }
        }
        if (window.caloriesCalculatorDialog == null) {
            window.caloriesCalculatorDialog = new CaloriesCalculatorDialog(window, window.currentProfile);
            window.caloriesCalculatorDialog.setVisible(true);
        }
    }
}
