/*
 * Moves the selected item in the folder tree dialog one place earlier among its siblings. The
 * order lives in the parent folder's children vector in the item store; after two ids are swapped
 * there, the tree node's children are rebuilt from that vector and the model is reloaded at that
 * node. Nothing happens without a selection, and id "0" is refused with a warning.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

final class TreeMoveUpListener implements ActionListener {
   private FolderTreeDialog dialog;

   TreeMoveUpListener(FolderTreeDialog dialog) {
      if(dialog == null) {
         throw new NullPointerException();
      } else {
         this.dialog = dialog;
      }
   }

   public final void actionPerformed(ActionEvent e) {
      FolderTreeDialog current;
      if((current = this.dialog).selectedNode != null) {
         NodeData data;
         if((data = (NodeData)current.selectedNode.getUserObject()).id.equals("0")) {
            (new ConfirmationDialog(current.owner, "Warning", false, "<html><b>You cannot move the root folder.</b></html>")).setVisible(true);
         } else {
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode)current.selectedNode.getParent();
            ListedItem item = (ListedItem)current.itemStore.get(data.id);
            ListedItem folder = (ListedItem)current.itemStore.get(item.path);
            // An index of 0 (already first) or -1 (not found) skips the move.
            int index = folder.children.indexOf(item.id);
            if(index > 0) {
               String previous = (String)folder.children.elementAt(index - 1);
               String moved = (String)folder.children.elementAt(index);
               // Example: children [a, b, c] with b selected at index 1 become [b, a, c].
               folder.children.setElementAt(moved, index - 1);
               folder.children.setElementAt(previous, index);
               // Tree nodes are rebuilt from the stored order, since the swap only changed the
               // vector.
               parent.removeAllChildren();
               Enumeration childIds = folder.children.elements();

               while(childIds.hasMoreElements()) {
                  current.loadNode(parent, (String)childIds.nextElement());
               }

               current.treeModel.reload(parent);
               Database store = current.itemStore;
            }

         }
      }
   }
}
