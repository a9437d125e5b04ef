/*
 * Copies the tree's selection into the dialog's selectedNode, which sortFolder, deleteSelected and
 * cutSelected read. The selection hook runs only when a node is actually selected.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

final class TreeSelectionHandler implements TreeSelectionListener {
   private FolderTreeDialog dialog;

   TreeSelectionHandler(FolderTreeDialog dialog) {
      if(dialog == null) {
         throw new NullPointerException();
      } else {
         this.dialog = dialog;
      }
   }

   public final void valueChanged(TreeSelectionEvent event) {
      // This becomes null when the selection is cleared, and then onSelectionChanged is skipped.
      this.dialog.selectedNode = (DefaultMutableTreeNode)this.dialog.tree.getLastSelectedPathComponent();
      if(this.dialog.selectedNode != null) {
         NodeData data = (NodeData)this.dialog.selectedNode.getUserObject();
         this.dialog.onSelectionChanged();
      }

   }
}
