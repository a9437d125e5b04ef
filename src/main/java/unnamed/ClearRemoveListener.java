/*
 * Action handler that clears the frame's lastSavedItem and then runs the shared confirm-and-delete
 * routine on the selected tree node.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearRemoveListener implements ActionListener {
   private LinkManagerFrame mainWindow;
   ClearRemoveListener(LinkManagerFrame owner) {
      if(owner == null) {
         throw new NullPointerException();
      } else {
         this.mainWindow = owner;
      }
   }

   public final void actionPerformed(ActionEvent e) {
      LinkManagerFrame frame = this.mainWindow;
      FolderTreeDialog dialog = frame;
      // Cleared before deleteSelected runs, so it is dropped even when the user declines the
      // deletion.
      frame.lastSavedItem = null;
      dialog.deleteSelected();
   }
}
