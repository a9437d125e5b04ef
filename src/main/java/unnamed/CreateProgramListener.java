/*
 * Click handler for starting a new workout program. It resets the form only after pending changes
 * are settled and the user then accepts a confirmation dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

// Action Listeners
final class CreateProgramListener implements ActionListener
{
  private WorkoutProgramDialog owner = null;
  
  CreateProgramListener(WorkoutProgramDialog owner)
  {
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    if (this.owner.confirmPendingChanges())
    {
      ConfirmDialog dialog = new ConfirmDialog(this.owner.mainWindow, "Create New Program", "<html><b>Create new program? Start by adding a program name. When you finish editing this program, click \"Add\".</b></html>");
      
      dialog.setVisible(true);
      
      // A result of 1 counts as acceptance; any other result leaves the form as it was.
      if (dialog.result == 1)
      {
        this.owner.resetForm();
      }
    }
  }
}
