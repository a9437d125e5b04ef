/*
 * Action handler that asks the frame to insert a new entry, passing true as the folder flag, but
 * only when the frame's edit check passes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExpandListener implements ActionListener {
   private LinkManagerFrame folderDialog;

   ExpandListener(LinkManagerFrame owner) {
      if(owner == null) {
         throw new NullPointerException();
      } else {
         this.folderDialog = owner;
      }
   }

   public final void actionPerformed(ActionEvent e) {
      LinkManagerFrame frame;
      // When canEdit returns false the click does nothing.
      if((frame = this.folderDialog).canEdit()) {
         frame.insertNew(true);
      }
   }
}
