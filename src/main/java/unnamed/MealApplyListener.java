/*
 * Pastes the meal program selected in the dialog into the journal handler, passing the replace
 * check box state, and leaves the dialog open so more programs can be applied.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MealApplyListener
implements ActionListener
{
//
// Members
//
private MealProgramDialog2 dialog = null;

//
// Constructor
//
MealApplyListener(MealProgramDialog2 data)
{
    super();
    // A null dialog fails here at construction rather than on the first Apply press.
    Objects.requireNonNull(data);
    dialog = data;
}

//
// Apply Program
//
@Override
public final void actionPerformed(ActionEvent evt)
{
    MealProgramDialog2 dialog = this.dialog;
    dialog.handler.pasteMealProgram(dialog.getSelectedProgram(),
                                    dialog.replaceCheckBox.isSelected());
}
}
