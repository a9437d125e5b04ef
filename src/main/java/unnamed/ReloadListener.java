/*
 * Forwards any action to the window's athletic selection handler, ignoring the event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ReloadListener implements ActionListener {

    private ControlPanel window;

    ReloadListener(ControlPanel window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.window.athleticSelected();
    }
}
