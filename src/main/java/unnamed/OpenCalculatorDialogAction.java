/*
 * Shows one CalculatorDialog per main window. A visible dialog stored in calculatorDialog is
 * brought forward; a hidden one is discarded and a new dialog is created and shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenCalculatorDialogAction implements ActionListener {

    private MainWindow mainWindow;

    OpenCalculatorDialogAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).calculatorDialog != null) {
            if (!window.calculatorDialog.isVisible()) {
                window.calculatorDialog = null;
            } else {
                window.calculatorDialog.toFront();
            }
        }
        // Unlike the profile-based dialogs, this one is built from the window alone, so no profile
        // is passed in.
        if (window.calculatorDialog == null) {
            window.calculatorDialog = new CalculatorDialog(window);
            window.calculatorDialog.setVisible(true);
        }
    }
}
