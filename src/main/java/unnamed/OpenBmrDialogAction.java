/*
 * Shows the BMR dialog without duplicating it. MainWindow.bmrDialog is the only reference: a
 * visible dialog gets toFront, a hidden one is cleared, and a null field triggers a new BmrDialog
 * for currentProfile.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenBmrDialogAction implements ActionListener {

    private MainWindow mainWindow;

    OpenBmrDialogAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).bmrDialog != null) {
            if (!window.bmrDialog.isVisible()) {
                // The hidden instance is not reshown, so a new dialog picks up the current
                // profile.
                window.bmrDialog = null;
            } else {
                window.bmrDialog.toFront();
            }
        }
        if (window.bmrDialog == null) {
            window.bmrDialog = new BmrDialog(window, false, null, window.currentProfile);
            window.bmrDialog.setVisible(true);
        }
    }
}
