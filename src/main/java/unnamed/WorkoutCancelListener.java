/*
 * Hides the workout program dialog when Cancel fires and pastes nothing; setVisible(false) keeps
 * the dialog object, so it can be shown again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class WorkoutCancelListener
implements ActionListener
{
//
// Members
//
private WorkoutProgramDialog2 dialog = null;

//
// Constructor
//
WorkoutCancelListener(WorkoutProgramDialog2 data)
{
    super();
    Objects.requireNonNull(data);
    dialog = data;
}

//
// Close Dialog
//
@Override
public final void actionPerformed(ActionEvent evt)
{
    WorkoutProgramDialog2 dialog = this.dialog;
    dialog.setVisible(false);
}
}
