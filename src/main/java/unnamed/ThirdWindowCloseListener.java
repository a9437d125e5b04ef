/*
 * Window listener for closing the recipe editor frame. When canEdit returns true, it saves the
 * data store's recipes, hides the frame and disposes it, in that order; otherwise this handler
 * does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class ThirdWindowCloseListener extends WindowAdapter {
   private RecipeEditorFrame owner;

   ThirdWindowCloseListener(RecipeEditorFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void windowClosing(WindowEvent event) {
      RecipeEditorFrame current = this.owner;
      RecipeEditorFrame frame;
      if (((frame = current).canEdit())) {
         frame.dataStore.recipes.save();
         frame.setVisible(false);
         frame.dispose();
      }
   }
}
