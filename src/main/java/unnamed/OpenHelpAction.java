/*
 * Builds a help dialog parented on the main window's self reference, shows it and then requests a
 * repaint of its scroll pane.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenHelpAction implements ActionListener {

    private MainWindow mainWindow;

    OpenHelpAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        final MainWindow window;
        (window = mainWindow).helpDialog = new HelpDialog(window.self);
        window.helpDialog.setVisible(true);
        // The repaint is requested only after the dialog is visible.
        window.helpDialog.scrollPane.repaint();
    }
}
