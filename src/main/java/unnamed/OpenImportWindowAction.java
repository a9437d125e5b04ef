/*
 * Shows the ImportWindow without opening duplicates. MainWindow.importWindow holds the only
 * instance: a visible one gets toFront, a hidden one is cleared, and a null field leads to a new
 * window being built and shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenImportWindowAction implements ActionListener {

    private MainWindow mainWindow;

    OpenImportWindowAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        if ((window = mainWindow).importWindow != null) {
            if (!window.importWindow.isVisible()) {
                // A hidden window is replaced rather than reshown.
                window.importWindow = null;
            } else {
                window.importWindow.toFront();
            }
        }
        if (window.importWindow == null) {
            window.importWindow = new ImportWindow(window);
            window.importWindow.setVisible(true);
        }
    }
}
