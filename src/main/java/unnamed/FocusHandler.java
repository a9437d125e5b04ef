/*
 * Focus listener for the meal program dialog's fields. Gaining focus asks the dialog to select all
 * text, and losing focus asks it to clear the selection; the focus event is passed along in both
 * cases.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

//=======================================================================================
final class FocusHandler extends FocusAdapter
{
  private MealProgramDialog owner = null;
  
  FocusHandler(MealProgramDialog owner)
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
