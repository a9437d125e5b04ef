/*
 * Mouse listener that runs the workout dialog's pending-changes confirmation each time the pointer
 * enters the component, and discards the answer.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class WorkoutHoverListener extends MouseAdapter
{
  private WorkoutProgramDialog owner = null;
  
  WorkoutHoverListener(WorkoutProgramDialog owner)
  {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void mouseEntered(MouseEvent event)
  {
    this.owner.confirmPendingChanges();
  }
}
