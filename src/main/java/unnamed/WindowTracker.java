/*
 * Global AWT event listener that sends each newly opened Window to the main window's
 * themeSettings.updateComponent. Every other event ID, any non-Window source, and every event
 * before themeSettings exists are ignored.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class WindowTracker implements AWTEventListener {

    private MainWindow mainWindow;

    WindowTracker(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void eventDispatched(final AWTEvent event) {
        // The instanceof test guards the cast below.
        if (event.getID() == WindowEvent.WINDOW_OPENED && mainWindow.themeSettings != null
                && event.getSource() instanceof Window) {
            mainWindow.themeSettings.updateComponent((Window) event.getSource());
        }
    }
}
