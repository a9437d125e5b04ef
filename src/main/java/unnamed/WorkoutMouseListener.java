/*
 * Mouse listener for the training table. A click shows the input wizard when one exists, and
 * entering the table sets the main window's crosshair cursor. Both press and release offer the
 * table popup.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class WorkoutMouseListener extends MouseAdapter
{
  private WorkoutProgramDialog owner = null;
  
  WorkoutMouseListener(WorkoutProgramDialog owner)
  {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void mouseClicked(MouseEvent event)
  {
    // The wizard is optional, so a click does nothing while inputWizard is null.
    if (this.owner.inputWizard != null)
    {
      this.owner.inputWizard.show();
    }
  }
  
  
  public final void mouseEntered(MouseEvent event)
  {
    this.owner.trainingTable.setCursor(this.owner.mainWindow.crosshairCursor);
  }


  public final void mouseExited(MouseEvent event)
  {
  }
  
  
  public final void mousePressed(MouseEvent event)
  {
    // The same call is made on press and release with the event, leaving showTablePopup to act on
    // either one.
    this.owner.showTablePopup(event);
  }


  public final void mouseReleased(MouseEvent event)
  {
    this.owner.showTablePopup(event);
  }
}
