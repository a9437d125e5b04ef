/*
 * Handles OK in the meal program dialog by pasting the selected program into the journal handler
 * with the replace flag and then hiding the dialog, unlike Apply, which leaves it open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MealOkListener
implements ActionListener
{
//
// Members
//
private MealProgramDialog2 dialog = null;

//
// Constructor
//
MealOkListener(MealProgramDialog2 data)
{
    super();
    Objects.requireNonNull(data);
    dialog = data;
}

//
// Paste Program
//
@Override
public final void actionPerformed(ActionEvent evt)
{
    MealProgramDialog2 dialog = this.dialog;
    dialog.handler.pasteMealProgram(dialog.getSelectedProgram(),
                                    dialog.replaceCheckBox.isSelected());
    dialog.setVisible(false);
}
}
