/*
 * Focus listener for the grocery list window's text fields. Gaining focus selects all text and
 * losing focus clears the selection, each through a static helper on the window that receives the
 * event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class SecondFocusListener extends FocusAdapter {
   private GroceryListWindow owner;

   SecondFocusListener(GroceryListWindow owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      GroceryListWindow.selectAllOnFocus(event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      GroceryListWindow.clearSelectionOnFocus(event);
   }
}
