/*
 * Action listener for the recipe editor frame that sets savedItem to null before calling
 * discardEdit. Because of this order, discardEdit always runs with that field already null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ThirdClearAndShowAction implements ActionListener {
   private RecipeEditorFrame owner;

   ThirdClearAndShowAction(RecipeEditorFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      RecipeEditorFrame current = this.owner;
      RecipeEditorFrame frame = current;
      current.savedItem = null;
      frame.discardEdit();
   }
}
