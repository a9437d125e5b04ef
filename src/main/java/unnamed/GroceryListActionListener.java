/*
 * Button handler that passes the dialog's groceryListPathLabel and the caption "Grocery List" to
 * the owning ProfileEditorDialog's browseIntoLabel, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GroceryListActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    GroceryListActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.browseIntoLabel(this.owner.groceryListPathLabel, "Grocery List");
    }
}
