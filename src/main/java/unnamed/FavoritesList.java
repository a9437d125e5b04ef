/*
 * A drag-and-drop list of favorite entries. The items vector holds the entry names, store maps
 * each name to its EntryRecord, and FavoritesListModel shows items. Every change updates both
 * items and store, then calls refreshModel, which sorts the names and installs a fresh model.
 * Entries are added by dropping text from the meal table. They are removed through a confirmed
 * Delete key press or a context-menu item. Dragging out exports the selected records as XML.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public final class FavoritesList extends JList implements DragGestureListener, DragSourceListener, DropTargetListener {
    private DropTarget dropTarget = null;
    private DragSource dragSource = null;
    RecordDatabase store = null;
    /**
     * Entry names that are also keys in store. Deletion removes a name from both, so the two stay
     * in step.
     */
    Vector items = null;
    MainWindow mainFrame = null;

    public FavoritesList(MainWindow mainFrame, RecordDatabase store) {
        this.mainFrame = mainFrame;
        this.store = store;
        this.setFont(new Font("Helvetica Neue", 0, 13));
        this.items = this.store.getKeys();
        // Must run before any listener fires, because FavoritesListModel reads items directly.
        this.refreshModel();
        this.addKeyListener(new FavoritesKeyListener(this));
        this.addMouseListener(new FavoritesMouseListener(this));
        this.dropTarget = new DropTarget(this, this);
        this.dragSource = new DragSource();
        // Action 3 is DnDConstants.ACTION_COPY_OR_MOVE.
        this.dragSource.createDefaultDragGestureRecognizer(this, 3, this);
    }

    /**
     * FavoritesListModel fires no change events, so a new model is installed to make the list show
     * the sorted items again.
     */
    private void refreshModel() {
        MainWindow.sortProfiles(this.items);
        this.setModel(new FavoritesListModel(this));
    }

    /**
     * A null item is ignored. An existing name still has its record replaced in store, but it gets
     * no second row, so dropping the same entry twice updates it in place.
     */
    public final void addFavorite(EntryRecord item) {
        if (item != null) {
            this.store.put(item.name, item);
            if (!this.items.contains(item.name)) {
                this.items.addElement(item.name);
                this.refreshModel();
            }
        }

    }

    /**
     * Does nothing when nothing is selected. The modal ConfirmDialog blocks here, and only a
     * result of 1 deletes anything.
     */
    final void deleteSelected() {
        Object[] selected;
        if ((selected = this.getSelectedValues()).length > 0) {
            ConfirmDialog dialog;
            (dialog = new ConfirmDialog(this.mainFrame, "Warning", "<html><b>Do you want to delete the selected items from your favorites list?</b></html>")).setVisible(true);
            if (dialog.result == 1) {
                for (int index = 0; index < selected.length; ++index) {
                    // Each name is removed from store by its string form and from items by the
                    // element itself, so both collections lose the same entry.
                    this.store.remove(selected[index].toString());
                    this.items.remove(selected[index]);
                }

                this.refreshModel();
            }
        }

    }

    /**
     * Runs for both press and release. The menu appears only when
     * PopupRowSelector.handleMouseEvent accepts the event.
     */
    final void showContextMenu(MouseEvent event) {
        JPopupMenu menu = new JPopupMenu();
        if (PopupRowSelector.handleMouseEvent(event)) {
            Point point = PopupRowSelector.getEventPoint(event);
            JMenuItem deleteItem;
            (deleteItem = new JMenuItem("Delete Selected Items")).addActionListener(new DeleteItemsListener(this));
            // The delete item stays visible but is disabled when no row is selected.
            if (this.getSelectedIndex() >= 0) {
                deleteItem.setEnabled(true);
            } else {
                deleteItem.setEnabled(false);
            }

            menu.add(deleteItem);
            Color background = this.mainFrame.themeSettings.panelBackground;
            menu.setBackground(background);
            deleteItem.setBackground(background);
            menu.show(this, point.x, point.y);
        }

    }

    @Override
    public final void dragEnter(DropTargetDragEvent event) {
        // Accepts copy or move drags of any kind; the content is checked only in drop.
        event.acceptDrag(3);
    }

    @Override
    public final void dragExit(DropTargetEvent event) {
    }

    @Override
    public final void dragOver(DropTargetDragEvent event) {
    }

    @Override
    public final void drop(DropTargetDropEvent event) {
        try {
            Transferable transferable;
            if ((transferable = event.getTransferable()).isDataFlavorSupported(DataFlavor.stringFlavor)) {
                event.acceptDrop(3);
                String data = (String)transferable.getTransferData(DataFlavor.stringFlavor);
                // Completion is reported before the marker check. Text without the meal-table
                // marker therefore ends as a successful drop that adds nothing.
                event.getDropTargetContext().dropComplete(true);
                String text = data.toString();
                // only entries dragged from the meal table become favorites
                if (text.indexOf(":src_mealtable") >= 0) {
                    // The whole dropped text, marker included, is given to EntryRecord.
                    // addFavorite then files the new record under its name.
                    this.addFavorite(new EntryRecord(text));
                }
            } else {
                event.rejectDrop();
            }

        } catch (IOException e) {
            e.printStackTrace();
            System.err.println("Exception" + e.getMessage());
            event.rejectDrop();
        } catch (UnsupportedFlavorException e) {
            e.printStackTrace();
            System.err.println("Exception" + e.getMessage());
            event.rejectDrop();
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void dropActionChanged(DropTargetDragEvent event) {
    }

    /**
     * Only starts a drag when rows are selected. Each selected name is looked up in store, and its
     * record's XML is wrapped in an i element.
     */
    @Override
    public final void dragGestureRecognized(DragGestureEvent event) {
        Object[] selected;
        if ((selected = this.getSelectedValues()).length > 0) {
            String xml = "";

            for (int index = 0; index < selected.length; ++index) {
                xml = xml + "<i>" + ((EntryRecord)this.store.get(selected[index].toString())).toXml() + "</i>";
            }

            if (!xml.equals("")) {
                // The ":src_favorites" suffix tags the drag's origin, in the same way drop looks
                // for ":src_mealtable" on incoming text.
                StringSelection selection = new StringSelection(xml + ":src_favorites");
                this.dragSource.startDrag(event, DragSource.DefaultMoveDrop, selection, this);
            }
        }

    }

    @Override
    public final void dragDropEnd(DragSourceDropEvent event) {
        event.getDropSuccess();
    }

    @Override
    public final void dragEnter(DragSourceDragEvent event) {
    }

    @Override
    public final void dragExit(DragSourceEvent event) {
    }

    @Override
    public final void dragOver(DragSourceDragEvent event) {
    }

    @Override
    public final void dropActionChanged(DragSourceDragEvent event) {
    }
}
