/*
 * When the window is closing, saves the exercise frame's exercises and then hides and disposes the
 * frame, but only if canEdit returns true; otherwise this listener does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class SubWindowCloseListener extends WindowAdapter {
   private ExerciseFrame owner;

   SubWindowCloseListener(ExerciseFrame frame) {
      Objects.requireNonNull(frame);
      this.owner = frame;
   }

   public final void windowClosing(WindowEvent e) {
      ExerciseFrame frame;
      if((frame = this.owner).canEdit()) {
         frame.context.exercises.save();
         frame.setVisible(false);
         frame.dispose();
      }
   }
}
