/*
 * Keeps one BodyFatDialog in MainWindow.bodyFatDialog. If it is visible it is raised; if it is
 * hidden it is dropped and replaced by a new dialog built from currentProfile and shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenBodyFatDialogAction implements ActionListener {

    private MainWindow mainWindow;

    OpenBodyFatDialogAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).bodyFatDialog != null) {
            if (!window.bodyFatDialog.isVisible()) {
                window.bodyFatDialog = null;
            } else {
                // Raising the visible dialog leaves the field non-null, so the block below is
                // skipped.
                window.bodyFatDialog.toFront();
            }
        }
        // Reached on first use and whenever a hidden dialog was cleared above.
        if (window.bodyFatDialog == null) {
            window.bodyFatDialog = new BodyFatDialog(window, false, null, window.currentProfile, null);
            window.bodyFatDialog.setVisible(true);
        }
    }
}
