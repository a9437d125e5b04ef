/*
 * Mouse listener that runs the dialog's save-changes confirmation whenever the pointer enters the
 * component it is attached to; the result is ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class HoverListener2 extends MouseAdapter
{
  private MealProgramDialog owner = null;
  
  HoverListener2(MealProgramDialog owner)
  {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void mouseEntered(MouseEvent event)
  {
    this.owner.confirmSaveChanges();
  }
}
