/*
 * Routes mouse events on the item list: any click copies the selected item into the edit box, and
 * both press and release go to showPopupMenu, which shows the menu only when PopupRowSelector
 * accepts the event.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class ItemListMouseListener extends MouseAdapter {
    
    private EditListDialog dialog;
            
    ItemListMouseListener(final EditListDialog d) {
        dialog = Objects.requireNonNull(d);
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        if (me.getClickCount() > 0) {
        	EditListDialog d = dialog;
            d.editField.setText((String) d.itemList.getSelectedValue());
        }
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        dialog.showPopupMenu(me);
    }

    @Override
    public final void mouseReleased(MouseEvent me) {
        dialog.showPopupMenu(me);
    }

}
