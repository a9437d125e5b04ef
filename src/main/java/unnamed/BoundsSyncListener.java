/*
 * On resize, stretches a panel over the full layered pane and pins a 16 by 16 refresh button near
 * the pane's top right corner.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

final class BoundsSyncListener extends ComponentAdapter {

    private JLayeredPane layeredPane;
    private JPanel panel;
    private JButton refreshButton;

    BoundsSyncListener(ControlPanel window, JLayeredPane layeredPane, JPanel panel, JButton refreshButton) {
        this.layeredPane = layeredPane;
        this.panel = panel;
        this.refreshButton = refreshButton;
        // The window is only checked for null; nothing here reads it afterwards.
        Objects.requireNonNull(window);
    }

    @Override
    public final void componentResized(ComponentEvent e) {
        int parentX = layeredPane.getWidth(), parentY = layeredPane.getHeight();
        panel.setBounds(0, 0, parentX, parentY);
        // The button sits 13 pixels in from the right edge and 22 down, e.g. a 400-wide pane gives
        // x = 400 - 16 - 13 = 371.
        refreshButton.setBounds(parentX - 16 - 13, 22, 16, 16);
    }
}
