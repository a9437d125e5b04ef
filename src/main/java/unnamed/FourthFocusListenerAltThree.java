/*
 * Focus listener for the custom food dialog's text fields. Gaining focus selects all text and
 * losing focus clears the selection, each through a static helper on the dialog that receives the
 * event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FourthFocusListenerAltThree extends FocusAdapter {
   private CustomFoodDialog owner;

   FourthFocusListenerAltThree(CustomFoodDialog owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      CustomFoodDialog.selectAllText(event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      CustomFoodDialog.clearTextSelection(event);
   }
}
