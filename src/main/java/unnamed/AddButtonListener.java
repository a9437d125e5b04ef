/*
 * Handles the Add button by putting the edit box text into the dialog's scratch list, then
 * clearing the box and rebuilding the list model.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AddButtonListener implements ActionListener {

    private EditListDialog dialog;
            
    AddButtonListener(final EditListDialog d) {
        dialog = Objects.requireNonNull(d);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
    	EditListDialog d = dialog;
        String s = d.editField.getText();
        // Empty text is ignored, so blank items are never added.
        if (s.compareTo("") == 0) return;
        int row = d.itemList.getSelectedIndex();
        // Inserts ahead of the selected row; with no selection, appends.
        if (row >= 0) {
            d.items.insertElementAt(s, row);
        } else {
            d.items.addElement(s);
        }
        d.editField.setText("");
        d.refreshList();
        return;
    }

}
