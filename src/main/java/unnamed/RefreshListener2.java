/*
 * Returns to the application's main panel, with the window's menu button disabled while that call
 * runs.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RefreshListener2 implements ActionListener {

    private ControlPanel window;

    RefreshListener2(ControlPanel window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // If showMainPanel throws, the re-enable below is skipped and the button stays disabled.
        this.window.menuButton.setEnabled(false);
        this.window.app.showMainPanel();
        this.window.menuButton.setEnabled(true);
    }
}
