/*
 * Keeps one TargetWeightDialog in targetWeightDialog. A visible dialog is brought to the front; a
 * hidden one is dropped and replaced by a new dialog built from currentProfile and shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenTargetWeightAction implements ActionListener {

    private MainWindow mainWindow;

    OpenTargetWeightAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).targetWeightDialog != null) {
            // Clearing the field here lets the check below build the replacement in the same call.
            if (!window.targetWeightDialog.isVisible()) {
                window.targetWeightDialog = null;
            } else {
                window.targetWeightDialog.toFront();
            }
        }
        if (window.targetWeightDialog == null) {
            window.targetWeightDialog = new TargetWeightDialog(window, false, null, window.currentProfile);
            window.targetWeightDialog.setVisible(true);
        }
    }
}
