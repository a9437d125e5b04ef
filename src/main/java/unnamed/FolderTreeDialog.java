/*
 * Modal dialog that mirrors a Database of ListedItem records as a JTree. buildTree creates the
 * model from record "0", and loadNode adds each record's children, where a record's path holds its
 * parent id, file "Y" marks a folder, and notes "Y" means its children list is walked. The
 * selection and expansion listeners write the shared selectedNode and currentNode fields, and the
 * can* and inFolder flags drive which entries showPopup enables. sortFolder, deleteSelected and
 * cutSelected act on selectedNode after a confirmation prompt, and they update both the store and
 * the tree model so the two stay in step.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class FolderTreeDialog extends JDialog {
   private String itemLabel = "Item";
   private String folderLabel = "Folder";
   private String rootId = "0";
   /**
    * These flags are read by showPopup to enable menu entries; all start false, so each gated
    * entry is disabled until other code sets it.
    */
   public boolean canInsertItem = false;
   public boolean canInsertFolder = false;
   public boolean canCut = false;
   public boolean canCopy = false;
   public boolean canPaste = false;
   public boolean canDelete = false;
   public boolean canMoveUp = false;
   public boolean canMoveDown = false;
   public MainWindow owner = null;
   public Database itemStore = null;
   public JTree tree = null;
   public DefaultMutableTreeNode rootNode = null;
   public DefaultTreeModel treeModel = null;
   /**
    * Set by TreeSelectionHandler; while it is null, sortFolder, deleteSelected and cutSelected do
    * nothing.
    */
   public DefaultMutableTreeNode selectedNode = null;
   /**
    * Set to the last expanded node, and reset to the root by buildTree and by any collapse.
    */
   public DefaultMutableTreeNode currentNode = null;
   /**
    * Its active flag picks the paste label, and a null notes field disables pasting.
    */
   public ProgramData clipboard = null;
   /**
    * When true, the menu labels say "Folder", sortFolder sorts the selection itself, and Print
    * Item is disabled.
    */
   public boolean inFolder = false;
   /**
    * Holds false while buildTree loads nodes and true once loading returns.
    */
   private boolean building = false;
   /**
    * The dialog is modal, is owned by the owner's self window, and starts with a fresh ProgramData
    * clipboard.
    */
   public FolderTreeDialog(MainWindow theOwnerWindow, Database itemStore) {
      super(theOwnerWindow.self, true);
      this.itemStore = itemStore;
      this.owner = theOwnerWindow;
      this.clipboard = new ProgramData();
   }

   public final void buildTree() {
      this.building = false;
      // Record "0" is the root and must be present, since its name is read directly.
      ListedItem rootItem = (ListedItem)this.itemStore.get("0");
      this.rootNode = new DefaultMutableTreeNode(new NodeData("0", rootItem.name));
      this.currentNode = this.rootNode;
      this.treeModel = new DefaultTreeModel(this.rootNode);
      // With this setting, a node that disallows children is drawn as a leaf, so empty folders
      // still show as folders.
      this.treeModel.setAsksAllowsChildren(true);
      this.tree = new JTree(this.treeModel);
      this.tree.setEditable(false);
      this.tree.setRootVisible(true);
      this.tree.setShowsRootHandles(true);
      // Mode 1 is single selection, so the last selected component is the entire selection.
      this.tree.getSelectionModel().setSelectionMode(1);
      this.tree.setFont(new Font("Helvetica Neue", 0, 13));
      this.tree.addTreeSelectionListener(new TreeSelectionHandler(this));
      this.tree.addMouseListener(new TreeMouseHandler(this));
      this.tree.addTreeExpansionListener(new TreeExpansionHandler(this));
      // Loading comes last because insertNode needs both treeModel and tree to exist.
      this.loadNode(this.rootNode, "0");
      this.building = true;
   }

   /**
    * Always allows editing here; the expand and collapse listeners skip their insert whenever this
    * returns false.
    */
   public boolean canEdit() {
      return true;
   }

   public void insertNew(boolean isFolder) {
   }

   public void discardEdit() {
   }

   public void copySelected() {
   }

   public void pasteItem() {
   }

   /**
    * Hook run by TreeSelectionHandler after selectedNode changes; it is empty in this class.
    */
   public void onSelectionChanged() {
   }

   public void refreshView() {
   }

   public void printItem() {
   }

   public void printList() {
   }

   /**
    * Builds a new menu on each call, so its labels and enabled states reflect the flags at that
    * moment; nothing is shown unless PopupRowSelector.handleMouseEvent accepts the event.
    */
   final void showPopup(MouseEvent e) {
      JPopupMenu menu = new JPopupMenu();
      if(PopupRowSelector.handleMouseEvent(e)) {
         Point point = PopupRowSelector.getEventPoint(e);
         JMenuItem insertItem;
         (insertItem = new JMenuItem("Insert Item...")).addActionListener(new TreeInsertItemListener(this));
         JMenuItem insertFolder;
         (insertFolder = new JMenuItem("Insert Folder...")).addActionListener(new InsertFolderListener(this));
         JMenuItem sortItems;
         (sortItems = new JMenuItem("Sort Items (A-Z)")).addActionListener(new SortItemsListener(this));
         JMenuItem moveUp;
         (moveUp = new JMenuItem("Move Item Up")).addActionListener(new TreeMoveUpListener(this));
         JMenuItem moveDown;
         (moveDown = new JMenuItem("Move Item Down")).addActionListener(new TreeMoveDownListener(this));
         String selectedKind;
         if(this.inFolder) {
            selectedKind = "Folder";
         } else {
            selectedKind = "Item";
         }

         JMenuItem cut;
         (cut = new JMenuItem("Cut " + selectedKind)).addActionListener(new CutListener(this));
         JMenuItem copy;
         (copy = new JMenuItem("Copy " + selectedKind)).addActionListener(new CopyListener(this));
         String pasteKind;
         if(this.clipboard.active) {
            pasteKind = "Folder";
         } else {
            pasteKind = "Item";
         }

         JMenuItem paste;
         (paste = new JMenuItem("Paste " + pasteKind)).addActionListener(new PasteListener(this));
         JMenuItem delete;
         (delete = new JMenuItem("Delete " + selectedKind)).addActionListener(new DeleteListener(this));
         JMenuItem printItem;
         (printItem = new JMenuItem("Print Item...")).addActionListener(new PrintItemListener(this));
         JMenuItem printList;
         (printList = new JMenuItem("Print List...")).addActionListener(new PrintListListener(this));
         // This clears the shared canPaste flag itself, not just the menu entry, so it stays false
         // until other code sets it again.
         if(this.clipboard.notes == null) {
            this.canPaste = false;
         }

         insertItem.setEnabled(this.canInsertItem);
         insertFolder.setEnabled(this.canInsertFolder);
         cut.setEnabled(this.canCut);
         copy.setEnabled(this.canCopy);
         paste.setEnabled(this.canPaste);
         delete.setEnabled(this.canDelete);
         // Sort and Print List are never disabled, and Print Item is enabled only when the
         // selection is not a folder.
         sortItems.setEnabled(true);
         moveUp.setEnabled(this.canMoveUp);
         moveDown.setEnabled(this.canMoveDown);
         printItem.setEnabled(!this.inFolder);
         menu.add(insertItem);
         menu.add(insertFolder);
         menu.add(new JSeparator());
         menu.add(sortItems);
         menu.add(new JSeparator());
         menu.add(moveUp);
         menu.add(moveDown);
         menu.add(new JSeparator());
         menu.add(cut);
         menu.add(copy);
         menu.add(paste);
         menu.add(new JSeparator());
         menu.add(delete);
         menu.add(new JSeparator());
         menu.add(printItem);
         menu.add(printList);
         Color color = this.owner.themeSettings.panelBackground;
         menu.setBackground(color);
         insertItem.setBackground(color);
         insertFolder.setBackground(color);
         sortItems.setBackground(color);
         moveUp.setBackground(color);
         moveDown.setBackground(color);
         cut.setBackground(color);
         copy.setBackground(color);
         paste.setBackground(color);
         delete.setBackground(color);
         printItem.setBackground(color);
         printList.setBackground(color);
         // The menu opens at the point from PopupRowSelector.getEventPoint, in the tree's
         // coordinate space.
         menu.show(this.tree, point.x, point.y);
      }

   }

   /**
    * Adds record itemId under parent, then its children depth first in list order. Id "0" reuses
    * rootNode instead of creating a node. itemId must be in the store, while missing child ids are
    * skipped. Example: root children ["1","c0"] with c0's children ["2"] give nodes 1 and c0 under
    * the root, then 2 under c0.
    */
   public final void loadNode(DefaultMutableTreeNode parent, String itemId) {
      ListedItem item = (ListedItem)this.itemStore.get(itemId);
      DefaultMutableTreeNode node;
      if(itemId.equals("0")) {
         node = this.rootNode;
      } else {
         // Records with file "Y" become nodes that allow children, and all others become leaves.
         boolean reveal = false;
         // Only direct children of the root are scrolled into view; deeper nodes are added without
         // scrolling.
         if(item.path.equals("0")) {
            reveal = true;
         }

         (node = this.insertNode(parent, new NodeData(item.id, item.name), reveal)).setAllowsChildren(item.file.equals("Y"));
      }

      // The children list is walked only when notes is "Y"; a folder without that flag loads
      // empty.
      if(item.notes.equals("Y")) {
         Object[] childIds = item.children.toArray();

         for(int index = 0; index < childIds.length; ++index) {
            ListedItem child;
            if((child = (ListedItem)this.itemStore.get((String)childIds[index])) != null) {
               this.loadNode(node, child.id);
            }
         }
      }

      // refresh runs once for every record loaded, including each one reached by recursion.
      this.refresh();
   }

   public void refresh() {
   }

   /**
    * Sorts the children list of the selected folder, or of the folder holding the selected item,
    * by name ignoring case, after a prompt whose result must be 1. It reorders the folder record's
    * own children list, not just the tree.
    */
   public final void sortFolder() {
      if(this.selectedNode != null) {
         NodeData data = (NodeData)this.selectedNode.getUserObject();
         ListedItem folder;
         DefaultMutableTreeNode folderNode;
         String message;
         if(this.inFolder) {
            folder = (ListedItem)this.itemStore.get(data.id);
            folderNode = this.selectedNode;
            message = "<html><b>Are you sure you want to sort the items inside the folder, \"" + folder.name + "\"? This cannot be undone.</b></html>";
         } else {
            ListedItem item = (ListedItem)this.itemStore.get(data.id);
            folder = (ListedItem)this.itemStore.get(item.path);
            // For an item, the target is its parent, found through the item's path id and through
            // the node's parent.
            folderNode = (DefaultMutableTreeNode)this.selectedNode.getParent();
            message = "<html><b>Are you sure you want to sort items in the currently open folder, \"" + folder.name + "\"? This cannot be undone.</b></html>";
         }

         ConfirmDialog confirm;
         (confirm = new ConfirmDialog(this.owner, "Warning", message)).setVisible(true);
         if(confirm.result == 1) {
            // A folder whose notes is not "Y" has no walkable children list, so nothing is sorted.
            if(folder.notes.equals("Y")) {
               Collections.sort(folder.children, new NameComparator(this.itemStore));
               // The node is rebuilt from the sorted list, and because loadNode recurses,
               // subfolders are reloaded too.
               folderNode.removeAllChildren();
               Enumeration childIds = folder.children.elements();

               while(childIds.hasMoreElements()) {
                  this.loadNode(folderNode, (String)childIds.nextElement());
               }

               // removeAllChildren bypasses the model's events, so reload makes the tree redraw
               // the rebuilt subtree.
               this.treeModel.reload(folderNode);
               Database store = this.itemStore;
            }

         }
      }
   }

   /**
    * Appends the node as the last child through the model, which notifies the JTree; a null parent
    * adds nothing and returns null.
    */
   private DefaultMutableTreeNode insertNode(DefaultMutableTreeNode parentNode, NodeData nodeData, boolean revealInView) {
      DefaultMutableTreeNode node = null;
      if(parentNode != null) {
         node = new DefaultMutableTreeNode(nodeData);
         this.treeModel.insertNodeInto(node, parentNode, parentNode.getChildCount());
         if(revealInView) {
            this.tree.scrollPathToVisible(new TreePath(node.getPath()));
         }
      }

      return node;
   }

   /**
    * Returns the lowest positive integer, as a string, that is not a store key. Example: with "1"
    * and "2" taken, it tests "1", then "2", and returns "3".
    */
   public final String nextItemId() {
      String id = Integer.toString(1 + 0);

      int counter;
      for(counter = 1; this.itemStore.contains(id); id = Integer.toString(1 + counter++)) {
         ;
      }

      return id;
   }

   /**
    * Returns "c" plus the lowest index n such that no store key ends with "cn". Example: keys "0",
    * "c0" and "c1" give "c2"; a key such as "xc2" would also block "c2".
    */
   public final String nextFolderId() {
      String id = "c0";
      boolean unique = false;

      for(int index = 0; !unique; ++index) {
         unique = true;
         id = "c" + Integer.toString(index);
         Enumeration keys = this.itemStore.records.keys();

         while(keys.hasMoreElements()) {
            if(((String)keys.nextElement()).endsWith(id)) {
               unique = false;
               break;
            }
         }
      }

      return id;
   }

   /**
    * Returns true only when something was deleted; no selection, the root, or a declined prompt
    * all return false.
    */
   public final boolean deleteSelected() {
      boolean deleted = false;
      if(this.selectedNode != null) {
         NodeData data;
         if((data = (NodeData)this.selectedNode.getUserObject()).id.equals("0")) {
            (new ConfirmationDialog(this.owner, "Warning", false, "<html><b>You cannot delete the root folder.</b></html>")).setVisible(true);
         } else {
            ListedItem item = (ListedItem)this.itemStore.get(data.id);
            String message;
            if(this.inFolder) {
               message = "<html><b>Are you sure you want to remove the folder \"" + item.name + "\" and all of the items below it?</b></html>";
            } else {
               message = "<html><b>Are you sure you want to remove the item \"" + item.name + "\"?</b></html>";
            }

            ConfirmDialog confirm;
            (confirm = new ConfirmDialog(this.owner, "Warning", message)).setVisible(true);
            if(confirm.result == 1) {
               DefaultMutableTreeNode node = this.selectedNode;
               NodeData nodeData = (NodeData)node.getUserObject();
               // The parent, named by the record's path id, drops this id from its children list.
               ListedItem removed = (ListedItem)this.itemStore.get(nodeData.id);
               ((ListedItem)this.itemStore.get(removed.path)).children.remove(removed.id);
               // drop the node and everything below it from the store
               Enumeration nodes = node.depthFirstEnumeration();
               // Depth-first order yields descendants before their ancestors and ends with the
               // selected node itself.
               while(nodes.hasMoreElements()) {
                  NodeData descendant = (NodeData)((DefaultMutableTreeNode)nodes.nextElement()).getUserObject();
                  this.itemStore.remove(descendant.id);
               }

               // Removing through the model fires the event the JTree needs to drop the rows.
               this.treeModel.removeNodeFromParent(node);
               this.refreshView();
               this.refresh();
               deleted = true;
            }
         }
      }

      return deleted;
   }

   /**
    * copySelected runs before deleteSelected's prompt, so the copy happens even when the delete is
    * declined.
    */
   public final void cutSelected() {
      if(this.selectedNode != null) {
         this.copySelected();
         this.deleteSelected();
      }

   }

   /**
    * Counts records whose file is not "Y", which includes the root unless it is marked "Y".
    * Example: file values "Y", "N", "N" give 2.
    */
   public final int countItems() {
      int count = 0;

      ListedItem item;
      for(Enumeration records = this.itemStore.records.elements(); records.hasMoreElements(); count += item.file.equals("Y")?0:1) {
         item = (ListedItem)records.nextElement();
      }

      return count;
   }

   /**
    * Depth-first order visits children before parents, so the root comes last.
    */
   public final Enumeration allNodes() {
      return ((DefaultMutableTreeNode)this.treeModel.getRoot()).depthFirstEnumeration();
   }
}
