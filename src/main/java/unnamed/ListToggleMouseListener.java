/*
 * Turns a click on the export dialog's list into a checkbox-style toggle by finding the row under
 * the pointer and flipping its selected flag.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class ListToggleMouseListener extends MouseAdapter {
    private DatabaseExportDialog dialog;
    
    ListToggleMouseListener(DatabaseExportDialog owner) {
        Objects.requireNonNull(owner);
        dialog = owner;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        int index = dialog.itemList.locationToIndex(evt.getPoint());
        SelectableItem item = (SelectableItem)(dialog.itemList.getModel().getElementAt(index));
        item.selected = !item.selected;
        // The flag is a plain field, so the list learns of the change only through this repaint of
        // that one row.
        Rectangle rect = dialog.itemList.getCellBounds(index, index);
        dialog.itemList.repaint(rect);
    }
}
