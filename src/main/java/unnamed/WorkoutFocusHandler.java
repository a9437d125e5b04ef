/*
 * Focus listener for the workout program dialog. On focus gain the dialog selects all text, and on
 * focus loss it clears the selection; the focus event is passed to both calls.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

//=======================================================================================
final class WorkoutFocusHandler extends FocusAdapter
{
  private WorkoutProgramDialog owner = null;
  
  WorkoutFocusHandler(WorkoutProgramDialog owner)
  {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void focusGained(FocusEvent event)
  {
    this.owner.selectAllText(event);
  }
  
  public final void focusLost(FocusEvent event)
  {
    this.owner.clearSelection(event);
  }
}
