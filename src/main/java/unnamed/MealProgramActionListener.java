/*
 * Button handler that passes the dialog's mealProgsPathLabel and the caption "Meal Program" to the
 * owning ProfileEditorDialog's browseIntoLabel, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MealProgramActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    MealProgramActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.browseIntoLabel(this.owner.mealProgsPathLabel, "Meal Program");
    }
}
