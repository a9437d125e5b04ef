/*
 * Relays column resizing and column reordering in a table column model to
 * ConfigPanel.adjustColumns, but only while the panel's mouseInside flag is set; additions,
 * removals and selection changes are ignored.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

final class ColumnChangeListener3 implements TableColumnModelListener {
  private ConfigPanel owner;

  ColumnChangeListener3(ConfigPanel panel) {
    super();
    Objects.requireNonNull(panel);
    owner = panel;
  }

  public final void columnAdded(TableColumnModelEvent unused1) {
  }

  public final void columnMarginChanged(ChangeEvent unused1) {
    // The guard limits adjustment to changes made while the pointer is over the panel, as tracked
    // by HoverTrackingAdapter.
    if (owner.mouseInside) {
      owner.adjustColumns();
    }
  }

  public final void columnMoved(TableColumnModelEvent unused1) {
    if (owner.mouseInside) {
      owner.adjustColumns();
    } 
  }

  public final void columnRemoved(TableColumnModelEvent unused1) {
  }

  public final void columnSelectionChanged(ListSelectionEvent unused1) {
  }
}
