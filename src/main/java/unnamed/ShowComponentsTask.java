package unnamed;

import java.util.Objects;

final class ShowComponentsTask implements Runnable {

   //Class's used Objects

   private MealTable controller;

   //Constructor

   ShowComponentsTask ( final MealTable controller )
   {
      Objects.requireNonNull( controller );

      this.controller = controller;
   }

   //Overriden methods

   @Override
   public final void run ()
   {
      //Shows side panel

      this.controller.sidePanel.setVisible( true );

      //Shows detail panel

      this.controller.detailPanel.setVisible( true );
   }
}
