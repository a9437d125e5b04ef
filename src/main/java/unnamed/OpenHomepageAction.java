/*
 * Opens the homepage in the system browser through BrowserLauncher; the stored main window is kept
 * but never used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenHomepageAction implements ActionListener {

    private MainWindow mainWindow;

    OpenHomepageAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        new BrowserLauncher();
        // The address is fixed here, so changing the homepage means editing this literal.
        BrowserLauncher.openInBrowser("https://www.fitness-app.example");
    }
}
