/*
 * Window listener for closing the grocery list window. When canEdit returns true, it saves the
 * data store's grocery list, hides the window and disposes it, in that order; when it returns
 * false, this handler does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class SecondWindowCloseListener extends WindowAdapter {
   private GroceryListWindow owner;

   SecondWindowCloseListener(GroceryListWindow owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void windowClosing(WindowEvent event) {
      GroceryListWindow current = this.owner;
      GroceryListWindow window;
      if (((window = current).canEdit())) {
         window.dataStore.groceryList.save();
         window.setVisible(false);
         window.dispose();
      }
   }
}
