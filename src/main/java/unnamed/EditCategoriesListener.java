/*
 * Opens a list editor over the dialog's category names, then rebuilds the category combo box from
 * those same names.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

final class EditCategoriesListener
implements ActionListener {
    private CustomFoodDialog owner;

    EditCategoriesListener(CustomFoodDialog owner_) {
        this.owner = Objects.requireNonNull(owner_);
    }

    @Override
    public final void actionPerformed(ActionEvent action_) {
        CustomFoodDialog owner_ = this.owner;
        new EditListDialog(owner_.owner, "Edit Food Categories", owner_.categoryNames).setVisible(true);
        // Swapping in a fresh model makes the combo show the names as they stand once setVisible
        // returns.
        owner_.categoryCombo.setModel(new DefaultComboBoxModel<>(owner_.categoryNames));
    }
}
