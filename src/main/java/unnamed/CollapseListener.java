/*
 * Action handler that asks the frame to insert a new entry, passing false as the folder flag, but
 * only when the frame's edit check passes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CollapseListener implements ActionListener {
   private LinkManagerFrame folderDialog;

   CollapseListener(LinkManagerFrame lmf) {
      if(lmf == null) {
         throw new NullPointerException();
      } else {
         this.folderDialog = lmf;
      }
   }

   public final void actionPerformed(ActionEvent e) {
      LinkManagerFrame frame;
      // When canEdit returns false the click does nothing.
      if((frame = this.folderDialog).canEdit()) {
         frame.insertNew(false);
      }

   }
}
