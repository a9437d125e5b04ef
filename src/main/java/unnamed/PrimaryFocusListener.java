/*
 * Focus listener for the course route frame's text fields. Gaining focus selects all text through
 * selectAllOnFocus, and losing focus removes the selection through deselectOnFocus; both are
 * static helpers that receive the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class PrimaryFocusListener extends FocusAdapter {
   private CourseRouteManagerFrame owner;

   PrimaryFocusListener(CourseRouteManagerFrame owner) {
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      CourseRouteManagerFrame.selectAllOnFocus(event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      CourseRouteManagerFrame.deselectOnFocus(event);
   }
}
