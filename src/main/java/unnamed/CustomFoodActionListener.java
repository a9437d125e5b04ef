/*
 * Button handler that passes the dialog's customFoodsPathLabel and the caption "Custom Food" to
 * the owning ProfileEditorDialog's browseIntoLabel, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CustomFoodActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    CustomFoodActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.browseIntoLabel(this.owner.customFoodsPathLabel, "Custom Food");
    }
}
