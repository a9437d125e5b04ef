/*
 * Action listener behind the pop-up's Delete entry: it forwards to the dialog's deleteSelected,
 * which confirms and then removes the selected node and its descendants.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteListener implements ActionListener {
   private FolderTreeDialog dialog;

   DeleteListener(FolderTreeDialog operator) {
      if(operator == null) {
         throw new NullPointerException();
      } else {
         this.dialog = operator;
      }
   }

   public final void actionPerformed(ActionEvent e) {
      this.dialog.deleteSelected();
   }
}
