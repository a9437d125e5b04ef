/*
 * Routes mouse events to the MealTable: clicks go to handleClick, entry goes to onEnter, and both
 * presses and releases go to handleMouseEvent with the event itself. Exit clears the controller's
 * hovered flag directly, and ColumnChangeListener2 checks that flag before refreshing columns.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class MouseDelegateListener extends MouseAdapter {

   //Class's used Objects

   private MealTable controller;

   //Constructor

   MouseDelegateListener ( final MealTable controller )
   {
      super();

      Objects.requireNonNull( controller );

      this.controller = controller;
   }

   //Overridden methods

   @Override
   public final void mouseClicked ( final MouseEvent event )
   {
      this.controller.handleClick();
   }

   @Override
   public final void mouseEntered ( final MouseEvent event )
   {
      this.controller.onEnter();
   }

   @Override
   public final void mouseExited ( final MouseEvent event )
   {
      this.controller.hovered = false;
   }

   @Override
   public final void mousePressed ( final MouseEvent event )
   {
      // Press and release reach the same handler, so only the event's own data tells them apart.
      this.controller.handleMouseEvent( event );
   }

   @Override
   public final void mouseReleased ( final MouseEvent event )
   {
      this.controller.handleMouseEvent( event );
   }
}
