/*
 * Action listener for the grocery list window that sets lastSavedItem to null before calling
 * deleteSelected. Because of this order, deleteSelected always runs with that field already null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SecondClearAndShowAction implements ActionListener {
   private GroceryListWindow owner;

   SecondClearAndShowAction(GroceryListWindow owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      GroceryListWindow current = this.owner;
      GroceryListWindow window = current;
      current.lastSavedItem = null;
      window.deleteSelected();
   }
}
