/*
 * Mouse handler that forwards both presses and releases to showPopup, leaving PopupRowSelector to
 * decide which event opens the menu. Entering the tree triggers the dialog's edit check.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TreeMouseHandler extends MouseAdapter {
   private FolderTreeDialog dialog;

   TreeMouseHandler(FolderTreeDialog operator) {
      if(operator == null) {
         throw new NullPointerException();
      } else {
         this.dialog = operator;
      }
   }

   public final void mousePressed(MouseEvent event) {
      int row = this.dialog.tree.getRowForLocation(event.getX(), event.getY());
      this.dialog.tree.getPathForLocation(event.getX(), event.getY());
      this.dialog.showPopup(event);
   }

   /**
    * A release is forwarded as well as a press, so the menu can open on either event.
    */
   public final void mouseReleased(MouseEvent event) {
      this.dialog.showPopup(event);
   }

   public final void mouseEntered(MouseEvent event) {
      super.mouseEntered(event);
      this.dialog.canEdit();
   }
}
