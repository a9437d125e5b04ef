/*
 * Button handler that passes the dialog's workoutProgsPathLabel and the caption "Workout Program"
 * to the owning ProfileEditorDialog's browseIntoLabel, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkoutProgramActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    WorkoutProgramActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.browseIntoLabel(this.owner.workoutProgsPathLabel, "Workout Program");
    }
}
