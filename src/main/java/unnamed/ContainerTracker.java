/*
 * Passes each child added to a watched container to the main window's
 * themeSettings.updateComponent.
 */
package unnamed;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.util.Objects;

final class ContainerTracker extends ContainerAdapter {

    private MainWindow mainWindow;

    ContainerTracker(final MainWindow mainWindow) {
        super();
        Objects.requireNonNull(mainWindow);
        this.mainWindow = mainWindow;
    }

    @Override
    public final void componentAdded(ContainerEvent event) {
        // While themeSettings is still null, an added child is skipped, and this listener never
        // retries it later.
        if (mainWindow.themeSettings != null) {
            mainWindow.themeSettings.updateComponent(event.getChild());
        }
    }
}
