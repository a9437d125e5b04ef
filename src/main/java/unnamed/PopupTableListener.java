/*
 * On every mouse press anywhere in the application, stores the JTable and its selected rows in
 * PopupRowSelector if the press is a popup trigger on a table, and clears both otherwise, so a
 * snapshot never outlives a later press.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

final class PopupTableListener implements AWTEventListener {

    @Override
    public final void eventDispatched(AWTEvent event) {
        if (event.getID() == MouseEvent.MOUSE_PRESSED && event instanceof MouseEvent) {
            MouseEvent m = (MouseEvent) event;
            if (m.isPopupTrigger() && m.getComponent() instanceof JTable) {
                PopupRowSelector.table = (JTable) m.getComponent();
                PopupRowSelector.selectedRows = PopupRowSelector.table.getSelectedRows();
            } else {
                PopupRowSelector.table = null;
                PopupRowSelector.selectedRows = null;
            }
        }
    }
}
