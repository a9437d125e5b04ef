/*
 * Action listener that ignores the event's contents and calls printItem on the grocery list window
 * it was built with, which must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SecondEAction implements ActionListener {
   private GroceryListWindow owner;

   SecondEAction(GroceryListWindow owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.printItem();
   }
}
