/*
 * Key listener that has the meal program dialog re-evaluate its Add button state after each key
 * typed in the watched component.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

//=======================================================================================
final class KeyTypedListener extends KeyAdapter
{
  private MealProgramDialog owner = null;
  
  KeyTypedListener(MealProgramDialog owner)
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
