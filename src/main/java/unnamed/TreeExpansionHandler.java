/*
 * Keeps the dialog's currentNode pointing at the most recently expanded node. Any collapse, of any
 * node, resets it to the root.
 */
package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public final class TreeExpansionHandler implements TreeExpansionListener {
   private FolderTreeDialog dialog;

   public TreeExpansionHandler(FolderTreeDialog operator) {
      if(operator == null) {
         throw new NullPointerException();
      } else {
         this.dialog = operator;
      }
   }

   public final void treeExpanded(TreeExpansionEvent event) {
      this.dialog.currentNode = (DefaultMutableTreeNode)event.getPath().getLastPathComponent();
   }

   public final void treeCollapsed(TreeExpansionEvent event) {
      // Example: expanding folder A and then collapsing its subfolder B leaves currentNode on the
      // root, not on A.
      this.dialog.currentNode = this.dialog.rootNode;
   }
}
