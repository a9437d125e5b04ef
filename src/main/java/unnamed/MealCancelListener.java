/*
 * Hides the meal program dialog when Cancel fires and pastes nothing; the dialog is only made
 * invisible, not disposed, so it can be shown again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MealCancelListener
implements ActionListener
{
//
// Members
//
private MealProgramDialog2 dialog = null;

//
// Constructor
//
MealCancelListener(MealProgramDialog2 data)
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
    MealProgramDialog2 dialog = this.dialog;
    dialog.setVisible(false);
}
}
