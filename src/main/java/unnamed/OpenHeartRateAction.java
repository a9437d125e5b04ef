/*
 * Keeps one HeartRateDialog in MainWindow.heartRateDialog. A visible dialog is raised; a hidden
 * one is cleared, and a new dialog is then created and shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenHeartRateAction implements ActionListener {

    private MainWindow mainWindow;

    OpenHeartRateAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).heartRateDialog != null) {
            if (!window.heartRateDialog.isVisible()) {
                window.heartRateDialog = null;
            } else {
                window.heartRateDialog.toFront();
            }
        }
        if (window.heartRateDialog == null) {
            // No profile is passed here, so the new dialog does not depend on which profile is
            // current.
            window.heartRateDialog = new HeartRateDialog(window, false, null);
            window.heartRateDialog.setVisible(true);
        }
    }
}
