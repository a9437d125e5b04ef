/*
 * Passes each property change event it receives straight to MealTable.handlePropertyChange, with
 * no filtering by property name; the constructor rejects a null controller.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

final class PropertyChangeForwarder implements PropertyChangeListener {

   //Class's used Objects

   private MealTable controller;

   //Constructor

   PropertyChangeForwarder ( final MealTable controller )
   {
      Objects.requireNonNull( controller );

      this.controller = controller;
   }

   //Overridden methods

   @Override
   public final void propertyChange ( final PropertyChangeEvent event )
   {
      this.controller.handlePropertyChange( event );
   }
}
