/*
 * Action listener for the grocery list window that calls insertNew with true, but only when
 * canEdit returns true; when it returns false, the action has no effect.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SecondEnableOnAction implements ActionListener {
   private GroceryListWindow owner;

   SecondEnableOnAction(GroceryListWindow owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      GroceryListWindow current = this.owner;
      GroceryListWindow window;
      if (((window = current).canEdit())) {
         window.insertNew(true);
      }
   }
}
