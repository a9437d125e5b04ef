/*
 * Button handler that passes the dialog's recipesPathLabel and the caption "Recipe" to the owning
 * ProfileEditorDialog's browseIntoLabel, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RecipeActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    RecipeActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.browseIntoLabel(this.owner.recipesPathLabel, "Recipe");
    }
}
