/*
 * Answers a resize by queueing the window's image update on the Swing event thread rather than
 * running it straight away.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

import javax.swing.SwingUtilities;

final class ResizeAdapter extends ComponentAdapter {

    final ControlPanel window;

    ResizeAdapter(ControlPanel window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void componentResized(ComponentEvent e) {
        // Queued with invokeLater, so the redraw runs after the current event, including any
        // pending layout, is finished.
        SwingUtilities.invokeLater(new ResizeTask(this));
    }
}
