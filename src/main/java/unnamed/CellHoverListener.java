/*
 * Tracks which thumbnail label of a PhotoPanel lies under the mouse and marks it with a 3-pixel
 * border in the panel's selection color, turning the border of the label it replaces back to
 * white. It reads and writes the panel's images, selectedIndex and hoverIndex fields directly, so
 * selectedIndex must be -1 or a valid position in images.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.Objects;

import javax.swing.border.LineBorder;

//
// ---------------------------------------------------------------------------
//  Nested mouse motion listener - handles hover selection in the panel
// ---------------------------------------------------------------------------
//
final class CellHoverListener extends MouseMotionAdapter {
    private PhotoPanel panel;

    CellHoverListener(PhotoPanel panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        PhotoPanel p = this.panel;
        MouseEvent ev = e;
        PhotoPanel target = p;
        // With no image list there is nothing to test, so the current selection is left untouched.
        if (target.images == null) return;
        boolean hitAny = false;
        int idx = 0;
        Enumeration en = target.images.elements();
        java.awt.Rectangle pt;
        IconInfo ii;
        while (en.hasMoreElements()) {
            ii = (IconInfo) en.nextElement();
            if (ii != null && ii.label != null) {
                pt = ii.label.getBounds();
                if (pt.contains(ev.getPoint())) {
                    hitAny = true;
                    // Example: with selectedIndex 2 and the pointer over label 0, label 0 gets the
                    // selection border, label 2 goes white, selectedIndex becomes 0 and the scan
                    // stops.
                    if (idx != target.selectedIndex) {
                        ii.label.setBorder(new LineBorder(target.selectionColor, 3));
                        if (target.selectedIndex >= 0) {
                            ((IconInfo) target.images.elementAt(target.selectedIndex)).label.setBorder(new LineBorder(Color.white, 3));
                        }
                        target.selectedIndex = idx;
                        break;
                    }
                }
            }
            idx++;
        }
        // When the pointer is over no label, the selection is cleared unless it equals hoverIndex.
        if (!hitAny && target.selectedIndex >= 0 && target.selectedIndex != target.hoverIndex) {
            ((IconInfo) target.images.elementAt(target.selectedIndex)).label.setBorder(new LineBorder(Color.white, 3));
            target.selectedIndex = -1;
        }
    }
}
;
