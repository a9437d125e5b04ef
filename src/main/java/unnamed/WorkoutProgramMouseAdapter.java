/*
 * Reacts to presses on the workout program list. A non-empty selected name enables OK and Apply,
 * and a multi-click press pastes the selected workout straight into the handler while leaving the
 * dialog open.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class WorkoutProgramMouseAdapter
extends MouseAdapter
{
//
// Members
//
private WorkoutProgramDialog2 dialog = null;

//
// Constructor
//
WorkoutProgramMouseAdapter(WorkoutProgramDialog2 data)
{
    super();
    Objects.requireNonNull(data);
    dialog = data;
}

//
// Handle Mouse Clicks
//
@Override
public final void mousePressed(MouseEvent evt)
{
    String                   name;
    WorkoutProgramDialog2 dialog = this.dialog;
    MouseEvent               ev = evt;
    name = (String)dialog.programList.getSelectedValue();
    // This handler enables the buttons but never disables them, so they stay enabled once any name
    // has been picked.
    if ((name != null) && (name.compareTo("") != 0)) {
        dialog.okButton.setEnabled(true);
        dialog.applyButton.setEnabled(true);
    }
    // A click count above one catches repeat presses: a double click pastes once, on its second
    // press, and a triple click pastes on both the second and the third press, each time with the
    // replace flag as it stands then.
    if (ev.getClickCount() > 1)
        dialog.handler.pasteWorkoutProgram(dialog.getSelectedWorkout(),dialog.replaceCheckBox.
                                           isSelected());
}
}
