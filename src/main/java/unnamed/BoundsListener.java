/*
 * Keeps both guide panels covering the chart layer pane whenever the watched component is resized,
 * then asks the window to redraw its image.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class BoundsListener extends ComponentAdapter {

    private ControlPanel window;

    BoundsListener(ControlPanel window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void componentResized(ComponentEvent e) {
        ControlPanel settings = this.window;
        // Both panels get the same bounds, so whichever one is shown fills the whole pane.
        Rectangle parentBounds = settings.chartLayers.getBounds();
        settings.guideGridPanel.setBounds(parentBounds);
        settings.guidePanel.setBounds(parentBounds);
        settings.updateImage();
    }
}
