/*
 * Refreshes the window's tiles each time the watched component becomes visible.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class ShowListener extends ComponentAdapter {

    private ControlPanel window;

    ShowListener(ControlPanel window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        this.window.refreshTiles();
    }
}
