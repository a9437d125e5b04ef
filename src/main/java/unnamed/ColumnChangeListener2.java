/*
 * Watches a table's column model and asks the MealTable to refresh its columns when a column is
 * resized or moved, but only while the controller's hovered flag is true. Additions, removals and
 * selection changes are ignored. MouseDelegateListener clears that flag on mouse exit, so margin
 * or move events that arrive afterwards are dropped until the flag is set again.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

final class ColumnChangeListener2 implements TableColumnModelListener {

   //Class's used Objects

   private MealTable controller;

   //Constructor

   ColumnChangeListener2 ( final MealTable controller )
   {
      Objects.requireNonNull( controller );

      this.controller = controller;
   }

   //Overridden methods

   @Override
   public final void columnAdded ( final TableColumnModelEvent event )
   {
   }

   @Override
   public final void columnMarginChanged ( final ChangeEvent event )
   {
      // Margin changes can fire many times during one drag resize, and each one calls
      // refreshColumns while hovered holds.
      if( this.controller.hovered == true ) this.controller.refreshColumns();
   }

   @Override
   public final void columnMoved ( final TableColumnModelEvent event )
   {
      if( this.controller.hovered == true ) this.controller.refreshColumns();
   }

   @Override
   public final void columnRemoved ( final TableColumnModelEvent event )
   {
   }

   @Override
   public final void columnSelectionChanged ( final ListSelectionEvent event )
   {
   }
}
