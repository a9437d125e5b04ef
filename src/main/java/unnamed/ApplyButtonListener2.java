/*
 * Passes each Apply click to the edit dialog's applyToRow, which holds all validation and the
 * table update.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ApplyButtonListener2
  implements ActionListener
{
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.dialog.applyToRow();
  }

  private EditFoodDialog2 dialog = null;

  ApplyButtonListener2(EditFoodDialog2 paramEditServingsDialog2) {
    // The dialog is set once here, and null is rejected.
    Objects.requireNonNull(paramEditServingsDialog2); this.dialog = paramEditServingsDialog2;
  }
}
