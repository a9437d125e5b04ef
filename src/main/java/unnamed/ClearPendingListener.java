/*
 * Click handler that discards the dialog's last saved program snapshot and then asks the dialog to
 * modify the program.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

//=======================================================================================
final class ClearPendingListener implements ActionListener
{
  private MealProgramDialog owner = null;
  
  ClearPendingListener(MealProgramDialog dialog)
  {
    Objects.requireNonNull(dialog);
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    // The snapshot is cleared first, so modifyProgram always runs with lastSavedProgram set to
    // null.
    this.owner.lastSavedProgram = null;
    this.owner.modifyProgram();
  }
}
