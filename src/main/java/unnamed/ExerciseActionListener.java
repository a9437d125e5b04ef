/*
 * Button handler that passes the dialog's exercisesPathLabel and the caption "Exercise" to the
 * owning ProfileEditorDialog's browseIntoLabel, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExerciseActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    ExerciseActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.browseIntoLabel(this.owner.exercisesPathLabel, "Exercise");
    }
}
