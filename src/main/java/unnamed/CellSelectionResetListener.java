/*
 * Resets the selected PhotoPanel image to scale 75 and rank 0, then redraws the thumbnails.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CellSelectionResetListener implements ActionListener {
    private PhotoPanel panel;

    CellSelectionResetListener(PhotoPanel panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PhotoPanel target = this.panel;
        // With selectedIndex -1 nothing is selected, so the click does nothing and no refresh
        // happens.
        if (target.selectedIndex >= 0) {
            IconInfo info = (IconInfo) target.images.elementAt(target.selectedIndex);
            info.scale = 75;
            info.rank = 0;
            target.refreshThumbnails();
        }
    }
}
;
