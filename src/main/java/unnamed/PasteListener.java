/*
 * Action listener behind the pop-up's Paste entry; it forwards each click to the dialog's
 * pasteItem.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasteListener implements ActionListener {
   private FolderTreeDialog dialog;

   /**
    * A null dialog is rejected at construction rather than at click time.
    */
   PasteListener(FolderTreeDialog operator) {
      if(operator == null) {
         throw new NullPointerException();
      } else {
         this.dialog = operator;
      }
   }

   public final void actionPerformed(ActionEvent e) {
      this.dialog.pasteItem();
   }
}
