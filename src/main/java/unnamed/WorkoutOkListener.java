/*
 * Handles OK in the workout program dialog by passing the selected workout and the replace check
 * box state to the handler's pasteWorkoutProgram and then hiding the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class WorkoutOkListener
implements ActionListener
{
//
// Members
//
private WorkoutProgramDialog2 dialog = null;

//
// Constructor
//
WorkoutOkListener(WorkoutProgramDialog2 data)
{
    super();
    Objects.requireNonNull(data);
    dialog = data;
}

//
// Paste Workout
//
@Override
public final void actionPerformed(ActionEvent evt)
{
    WorkoutProgramDialog2 dialog = this.dialog;
    dialog.handler.pasteWorkoutProgram(dialog.getSelectedWorkout(),dialog.replaceCheckBox.
                                           isSelected());
    dialog.setVisible(false);
}
}
