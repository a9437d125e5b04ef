/*
 * Reuses or replaces the single BmiDialog held in MainWindow.bmiDialog. A dialog that is still
 * visible is only brought to the front; a hidden or missing one leads to a new BmiDialog for the
 * current profile.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenBmiDialogAction implements ActionListener {

    private MainWindow mainWindow;

    OpenBmiDialogAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).bmiDialog != null) {
            if (!window.bmiDialog.isVisible()) {
                // Clearing the field lets the check below create a fresh dialog in the same call.
                window.bmiDialog = null;
            } else {
                window.bmiDialog.toFront();
            }
        }
        if (window.bmiDialog == null) {
            window.bmiDialog = new BmiDialog(window, false, null, window.currentProfile);
            window.bmiDialog.setVisible(true);
        }
    }
}
