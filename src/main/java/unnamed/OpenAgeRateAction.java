/*
 * Keeps at most one AgeRateDialog in MainWindow.ageRateDialog. A visible dialog is raised with
 * toFront, a hidden one is dropped, and when no dialog remains a new one is built from
 * window.currentProfile and shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenAgeRateAction implements ActionListener {

    private MainWindow mainWindow;

    OpenAgeRateAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).ageRateDialog != null) {
            if (!window.ageRateDialog.isVisible()) {
                // Discarding the hidden dialog means the next one is built with the profile that
                // is current now.
                window.ageRateDialog = null;
            } else {
                window.ageRateDialog.toFront();
            }
        }
        if (window.ageRateDialog == null) {
            window.ageRateDialog = new AgeRateDialog(window, window.currentProfile);
            window.ageRateDialog.setVisible(true);
        }
    }
}
