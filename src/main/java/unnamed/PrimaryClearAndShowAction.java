/*
 * Action listener for the course route frame that sets lastSavedItem to null before calling
 * deleteSelected. Because of this order, deleteSelected always runs with that field already null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PrimaryClearAndShowAction implements ActionListener {
   private CourseRouteManagerFrame owner;

   PrimaryClearAndShowAction(CourseRouteManagerFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      CourseRouteManagerFrame current = this.owner;
      CourseRouteManagerFrame frame = current;
      current.lastSavedItem = null;
      frame.deleteSelected();
   }
}
