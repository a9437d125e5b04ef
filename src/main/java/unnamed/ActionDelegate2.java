/*
 * Turns any ActionEvent it receives into a reload of the MealTable it was built with; the event's
 * own details are never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionDelegate2 implements ActionListener {

   //Class's used Objects

   private MealTable controller;

   ActionDelegate2 ( final MealTable controller )
   {
      // A null controller fails here at construction instead of later inside actionPerformed.
      Objects.requireNonNull( controller );

      this.controller = controller;
   }

   //Overriden methods

   @Override
   public final void actionPerformed ( final ActionEvent event )
   {
      this.controller.reload();
   }
}
