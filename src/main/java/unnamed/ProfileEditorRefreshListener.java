/*
 * Action listener that calls modifyProfile on its profile editor dialog for every action event,
 * with no check before the call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ProfileEditorRefreshListener implements ActionListener {
   private ProfileEditorDialog owner;

   ProfileEditorRefreshListener(ProfileEditorDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   public final void actionPerformed(ActionEvent arg0) {
      this.owner.modifyProfile();
   }
}
