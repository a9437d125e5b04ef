/*
 * Action listener behind the pop-up's Print List entry; it forwards each click to the dialog's
 * printList.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintListListener implements ActionListener {
   private FolderTreeDialog dialog;

   /**
    * A null dialog is rejected at construction rather than at click time.
    */
   PrintListListener(FolderTreeDialog dialog) {
      if(dialog == null) {
         throw new NullPointerException();
      } else {
         this.dialog = dialog;
      }
   }

   public final void actionPerformed(ActionEvent e) {
      this.dialog.printList();
   }
}
