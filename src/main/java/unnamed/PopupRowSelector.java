/*
 * Keeps a JTable's multi-row selection when a popup trigger lands on a selected row. Loading the
 * class installs a toolkit-wide listener that snapshots the pressed table's selected rows.
 * handleMouseEvent reapplies them on the trigger's press and release, consumes the release, and
 * keeps the press point for getEventPoint. All state is static.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public final class PopupRowSelector {

    // used to save information about the popup event
    private static boolean popupPending = false;
    private static Point popupPoint = null;
    /**
     * Copied from popupPending on each release and left set until the next release, so
     * getEventPoint returns the press point until then.
     */
    private static boolean popupPressed = false;

    private static MouseEvent lastEvent = null;
    private static boolean consumed = false;

    /**
     * Written by PopupTableListener on every press; null unless that press was a popup trigger on
     * a JTable.
     */
    static JTable table = null;
    static int[] selectedRows = null;

    // Install the listener
    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(new PopupTableListener(), AWTEvent.MOUSE_EVENT_MASK);
    }

    /**
     * Acts only when two or more rows were saved and the click hits one of them in that same
     * table. With saved rows {2,5,7}, a click on row 5 reselects all three; a click on row 3
     * changes nothing.
     */
    private static void restoreSelection(MouseEvent e) {
        if (table == null || selectedRows == null || selectedRows.length < 2 ||
                e.getComponent() != table) {
            return;
        }

        int row = table.rowAtPoint(e.getPoint());
        if (row < 0) {
            return;
        }

        boolean isSelected = false;
        for (int i = 0; i < selectedRows.length; i++) {
            if (selectedRows[i] == row) {
                isSelected = true;
                break;
            }
        }

        if (!isSelected) {
            return;
        }

        table.clearSelection();
        for (int i = 0; i < selectedRows.length; i++) {
            table.addRowSelectionInterval(selectedRows[i], selectedRows[i]);
        }
    }

    public static boolean handleMouseEvent(MouseEvent e) {
        if (e == lastEvent) {
            // Same event seen again, return the same value
            return consumed;
        }

        lastEvent = e;
        consumed = false;

        switch (e.getID()) {
        case MouseEvent.MOUSE_PRESSED:
            if (e.isPopupTrigger()) {
                popupPending = true;
                popupPoint = e.getPoint();
                restoreSelection(e);
                // The press event is not consumed
                return false;
            }
            break;

        case MouseEvent.MOUSE_RELEASED:
            boolean wasPendingAtRelease = popupPending;
            popupPending = false;
            popupPressed = wasPendingAtRelease;
            // Also matches a release that is itself the trigger, since some platforms report the
            // trigger only on release.
            if (wasPendingAtRelease || e.isPopupTrigger()) {
                restoreSelection(e);
                consumed = true;
                return true;
            }
            break;

        default:
            break;
        }
        return false;
    }

    public static boolean isPopupPending() {
        return popupPending;
    }

    public static Point getEventPoint(MouseEvent e) {
        if (popupPressed && popupPoint != null) {
            return popupPoint;
        }
        return e.getPoint();
    }

}
