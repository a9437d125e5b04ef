/*
 * Inserts a "New Item" entry from the popup menu, ahead of the selected row, or at the end when
 * nothing is selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class InsertItemListener implements ActionListener {

    private EditListDialog dialog;
            
    InsertItemListener(final EditListDialog d) {
        dialog = Objects.requireNonNull(d);
    }

    
    @Override
    public final void actionPerformed(ActionEvent ae) {
    	EditListDialog d = dialog;
    	String newItem = "New Item";
        int row = d.itemList.getSelectedIndex();
        if (row >= 0) {
            d.items.insertElementAt(newItem, row);
        } else {
            d.items.addElement(newItem);
        }
        d.refreshList();
        // Rebuilding the model cleared the selection, so the new row is reselected and its text
        // copied to the edit box, ready for Modify.
        if (row >= 0) {
            d.itemList.setSelectedIndex(row);
            d.editField.setText(newItem);
        }
        
        return;
    }

}
