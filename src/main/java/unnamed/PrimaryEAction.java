/*
 * Action listener that ignores the event's contents and calls printItem on the course route
 * manager frame it was built with, which must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PrimaryEAction implements ActionListener {
   private CourseRouteManagerFrame owner;

   PrimaryEAction(CourseRouteManagerFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.printItem();
   }
}
