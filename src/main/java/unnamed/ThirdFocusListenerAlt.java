/*
 * Focus listener for the recipe editor frame's text fields. Gaining focus selects all text and
 * losing focus clears the selection, each through a static helper on the frame that receives the
 * event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ThirdFocusListenerAlt extends FocusAdapter {
   private RecipeEditorFrame owner;

   ThirdFocusListenerAlt(RecipeEditorFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      RecipeEditorFrame.selectAllOnFocus(event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      RecipeEditorFrame.clearSelectionOnFocus(event);
   }
}
