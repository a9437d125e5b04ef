/*
 * Action listener for the course route frame that sets lastSavedItem to null before calling
 * discardEdit. Because of this order, discardEdit always runs with that field already null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PrimaryClearAndHideAction implements ActionListener {
   private CourseRouteManagerFrame owner;

   PrimaryClearAndHideAction(CourseRouteManagerFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      CourseRouteManagerFrame current = this.owner;
      CourseRouteManagerFrame frame = current;
      current.lastSavedItem = null;
      frame.discardEdit();
   }
}
