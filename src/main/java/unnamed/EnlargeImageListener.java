/*
 * Forwards each action event to enlargeImage on the PhotoPanel given at construction; the event
 * itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EnlargeImageListener implements ActionListener {
    private PhotoPanel panel;

    EnlargeImageListener(PhotoPanel panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.panel.enlargeImage();
    }
}
;
