/*
 * Action listener bound to a grocery list window. Its handler only copies the owner reference into
 * a local variable, so an event calls no other code.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SecondNoOpAction implements ActionListener {
   private GroceryListWindow owner;

   SecondNoOpAction(GroceryListWindow owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      GroceryListWindow current = this.owner;
   }
}
