/*
 * Calls the owning ConfirmDialog's onYes method for every action event, so a control using it acts
 * as the dialog's yes choice.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ParentActionListener implements ActionListener {
   ParentActionListener(ConfirmDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.onYes();
   }

   private ConfirmDialog owner;
}
