/*
 * Key listener that has the workout program dialog re-evaluate its Add button after each typed
 * key. Presses and releases are ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

//=======================================================================================
final class WorkoutKeyTypedListener extends KeyAdapter
{
  private WorkoutProgramDialog owner = null;
  
  WorkoutKeyTypedListener(WorkoutProgramDialog owner)
  {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void keyTyped(KeyEvent event)
  {
    this.owner.updateAddButtonState();
  }
}
