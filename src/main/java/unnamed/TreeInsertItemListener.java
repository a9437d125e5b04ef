/*
 * Calls insertNew(false) on the folder tree dialog for each action event; a null dialog throws
 * NullPointerException in the constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TreeInsertItemListener implements ActionListener {
   private FolderTreeDialog dialog;

   TreeInsertItemListener(FolderTreeDialog dialog) {
      if(dialog == null) {
         throw new NullPointerException();
      } else {
         this.dialog = dialog;
      }
   }

   public final void actionPerformed(ActionEvent e) {
      this.dialog.insertNew(false);
   }
}
