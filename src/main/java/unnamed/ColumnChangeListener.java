/*
 * Watches the meal table's column model and restarts the dialog's refresh timer whenever a column
 * is resized or moved. Adding, removing and selecting columns change nothing here.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

final class ColumnChangeListener implements TableColumnModelListener
{
  private MealProgramDialog owner = null;
  
  ColumnChangeListener(MealProgramDialog owner)
  {
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void columnAdded(TableColumnModelEvent event)
  {
    // Do nothing.
  }
  
  
  public final void columnRemoved(TableColumnModelEvent event)
  {
    // Do nothing.
  }


  /**
   * Swing fires margin changes while a column is being resized, so each step of a drag restarts
   * the timer.
   */
  public final void columnMarginChanged(ChangeEvent event)
  {
    this.owner.startRefreshTimer();
  }


  public final void columnMoved(TableColumnModelEvent event)
  {
    this.owner.startRefreshTimer();
  }

  
  public final void columnSelectionChanged(ListSelectionEvent event)
  {
  }
}
