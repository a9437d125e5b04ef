/*
 * Opens the SpeedCalculatorDialog, tracking it in MainWindow.speedCalculatorDialog. A visible
 * dialog is only raised; a hidden one is dropped so that a new dialog for the window is created
 * and shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenSpeedCalculatorAction implements ActionListener {

    private MainWindow mainWindow;

    OpenSpeedCalculatorAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        // A non-null field alone is not enough; visibility decides whether the dialog is raised or
        // replaced.
        if ((window = mainWindow).speedCalculatorDialog != null) {
            if (!window.speedCalculatorDialog.isVisible()) {
                window.speedCalculatorDialog = null;
            } else {
                window.speedCalculatorDialog.toFront();
            }
        }
        if (window.speedCalculatorDialog == null) {
            // Built from the window only, with no profile argument.
            window.speedCalculatorDialog = new SpeedCalculatorDialog(window);
            window.speedCalculatorDialog.setVisible(true);
        }
    }
}
