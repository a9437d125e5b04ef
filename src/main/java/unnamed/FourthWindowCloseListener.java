/*
 * Window listener for closing the custom food dialog. When checkPendingChanges returns true, it
 * saves the store's custom foods, hides the dialog and disposes it, in that order; when it returns
 * false, this handler does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class FourthWindowCloseListener extends WindowAdapter {
   private CustomFoodDialog owner;

   FourthWindowCloseListener(CustomFoodDialog owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void windowClosing(WindowEvent event) {
      CustomFoodDialog current = this.owner;
      CustomFoodDialog dialog;
      if (((dialog = current).checkPendingChanges())) {
         dialog.foodStore.customFoods.save();
         dialog.setVisible(false);
         dialog.dispose();
      }
   }
}
