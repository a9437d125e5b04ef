/*
 * Reads the dialog's items vector live for the JList; it fires no change events, so the dialog
 * replaces it with a new instance after every edit.
 */
package unnamed;

import java.util.Objects;

import javax.swing.AbstractListModel;

final class ItemListModel extends AbstractListModel {

    private EditListDialog dialog;  
    
    ItemListModel(final EditListDialog d) {
        dialog = Objects.requireNonNull(d);
    }

    @Override
    public final int getSize() {
        return dialog.items.size();
    }

    @Override
    public final Object getElementAt(int index) {
        return dialog.items.elementAt(index);
    }
}
