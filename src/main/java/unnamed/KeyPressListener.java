/*
 * Forwards every key press on the component it is registered with to MealTable.handleKeyPress with
 * the event unchanged; releases and typed keys fall through to KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class KeyPressListener extends KeyAdapter {

   //Class's used Objects

   private MealTable controller;

   //Constructor

   KeyPressListener ( final MealTable controller )
   {
      super();

      Objects.requireNonNull( controller );

      this.controller = controller;
   }

   //Overridden methods

   @Override
   public final void keyPressed ( final KeyEvent event )
   {
      this.controller.handleKeyPress( event );
   }
}
