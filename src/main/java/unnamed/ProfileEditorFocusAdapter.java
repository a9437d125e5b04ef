/*
 * Focus listener for the profile editor: gaining focus calls ProfileEditorDialog.selectAllText and
 * losing it calls clearTextSelection, both static methods that receive only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ProfileEditorFocusAdapter extends FocusAdapter {
   private ProfileEditorDialog owner;

   ProfileEditorFocusAdapter(ProfileEditorDialog dialog) {
      Objects.requireNonNull(dialog);
      this.owner = dialog;
   }

   public final void focusGained(FocusEvent e) {
      ProfileEditorDialog.selectAllText(e);
   }

   public final void focusLost(FocusEvent e) {
      ProfileEditorDialog.clearTextSelection(e);
   }
}
