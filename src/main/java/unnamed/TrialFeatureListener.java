/*
 * Action listener that clears the profile editor's savedSnapshot and then shows a
 * ConfirmationDialog over its owner window, saying the feature is not available in the trial
 * version.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class TrialFeatureListener implements ActionListener {
   private ProfileEditorDialog owner;

   TrialFeatureListener(ProfileEditorDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   public final void actionPerformed(ActionEvent e) {
      ProfileEditorDialog dialog;
      (dialog = this.owner).savedSnapshot = null;
      (new ConfirmationDialog(dialog.ownerWindow, "Weightmania Pro 30-Day Trial", false, "<html><b>This feature is not available in the trial version.</b></html>")).setVisible(true);
   }
}
