/*
 * A list model that reads directly from the dialog's programNames vector on each call, so its size
 * and elements follow that vector.
 */
package unnamed;

import java.util.Objects;

import javax.swing.AbstractListModel;

final class VectorListModel extends AbstractListModel {
   VectorListModel(WorkoutProgramDialog dialog) {
      super();
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final int getSize() {
      return this.owner.programNames.size();
   }

   @Override
   public final Object getElementAt(int index) {
      // An index outside the vector throws from elementAt.
      return this.owner.programNames.elementAt(index);
   }

   private WorkoutProgramDialog owner;
}
