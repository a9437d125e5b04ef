/*
 * Forwards each action event from its control to addImage on the PhotoPanel given at construction;
 * the event itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

// ========================================
// Action listeners for PhotoPanel controls
// ========================================
final class AddImageListener implements ActionListener {
    private PhotoPanel panel;

    AddImageListener(PhotoPanel panel) {
        // A null panel fails here with NullPointerException, not later on a click.
        Objects.requireNonNull(panel);
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.panel.addImage();
    }
}
;
