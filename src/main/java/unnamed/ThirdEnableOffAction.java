/*
 * Action listener for the recipe editor frame that calls insertNew with false, but only when
 * canEdit returns true; when it returns false, the action has no effect.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ThirdEnableOffAction implements ActionListener {
   private RecipeEditorFrame owner;

   ThirdEnableOffAction(RecipeEditorFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      RecipeEditorFrame current = this.owner;
      RecipeEditorFrame frame;
      if (((frame = current).canEdit())) {
         frame.insertNew(false);
      }
   }
}
