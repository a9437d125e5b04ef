/*
 * Toggles the checked state of the list entry under a mouse click in the import dialog and
 * repaints only that row, so the checkbox renderer shows the change.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class ListClickListener extends MouseAdapter {
    private ImportDialog dialog;

    ListClickListener(ImportDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }

    public final void mouseClicked(MouseEvent event) {
        ImportDialog owner = this.dialog;
        // locationToIndex returns -1 for an empty list and otherwise the nearest row, so a click
        // below the last row toggles that last row.
        int index = owner.fileList.locationToIndex(event.getPoint());
        // nothing to toggle while the list is empty
        if (index < 0) {
            return;
        }
        SelectableItem item = (SelectableItem)owner.fileList.getModel().getElementAt(index);
        // Flips the flag on the shared SelectableItem, the same object held in the dialog's items
        // array.
        item.selected = !item.selected;
        Rectangle cellBounds = owner.fileList.getCellBounds(index, index);
        // Repainting just this cell's bounds is enough for the renderer to redraw the checkbox.
        owner.fileList.repaint(cellBounds);
    }
}
