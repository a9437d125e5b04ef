/*
 * Focus listener that passes gained events to ExerciseFrame.selectAllOnFocus and lost events to
 * ExerciseFrame.clearSelectionOnFocus; both methods are static and receive only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class SubWindowFocusListener extends FocusAdapter {
   private ExerciseFrame owner;

   SubWindowFocusListener(ExerciseFrame a) {
      Objects.requireNonNull(a);
      this.owner = a;
   }

   public final void focusGained(FocusEvent arg0) {
      ExerciseFrame.selectAllOnFocus(arg0);
   }

   public final void focusLost(FocusEvent arg0) {
      ExerciseFrame.clearSelectionOnFocus(arg0);
   }
}
