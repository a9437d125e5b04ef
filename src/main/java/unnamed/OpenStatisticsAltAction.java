/*
 * Forwards every action straight to MainWindow.openStatistics. The event is ignored, so any source
 * wired to this listener behaves the same.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenStatisticsAltAction implements ActionListener {

    private MainWindow mainWindow;

    OpenStatisticsAltAction(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        mainWindow.openStatistics();
    }
}
