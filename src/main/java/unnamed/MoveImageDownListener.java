/*
 * Forwards each action event to moveImageDown on the PhotoPanel given at construction; the event
 * itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MoveImageDownListener implements ActionListener {
    private PhotoPanel panel;

    MoveImageDownListener(PhotoPanel panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.panel.moveImageDown();
    }
}
;
