/*
 * Key listener that passes every key press, with its event, to the workout program dialog's
 * handleKeyPressed method. Typed and released keys are not handled here.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

//=======================================================================================
final class WorkoutKeyPressedListener extends KeyAdapter
{
  private WorkoutProgramDialog owner = null;
  
  WorkoutKeyPressedListener(WorkoutProgramDialog owner)
  {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void keyPressed(KeyEvent event)
  {
    this.owner.handleKeyPressed(event);
  }
}
