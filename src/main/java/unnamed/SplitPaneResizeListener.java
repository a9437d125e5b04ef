/*
 * On each resize of the component it listens to, places the split pane's divider a fixed distance
 * from the pane's right edge, and picks that distance from the window's current height.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class SplitPaneResizeListener extends ComponentAdapter {

   //Class's use Objects

   private MealTable controller;

   //Constructor

   SplitPaneResizeListener ( final MealTable controller)
   {
      super();

      Objects.requireNonNull( controller );

      this.controller = controller;
   }

   //Overridden methods

   @Override
   public final void componentResized ( final ComponentEvent componentEvent )
   {
      //checks actual frame's size and adapt to divider

      int frameHeight = this.controller.window.getBounds().height;

      // A window 576 pixels tall or less puts the divider at the pane width minus 380, and a
      // taller one at the width minus 405; for example, a pane 1200 wide in a window 600 tall gets
      // its divider at 795.
      if( frameHeight <= 576 ) this.controller.splitPane.setDividerLocation( this.controller.splitPane.getWidth() - 380 );
      else this.controller.splitPane.setDividerLocation( this.controller.splitPane.getWidth() - 405 );
   }
}
