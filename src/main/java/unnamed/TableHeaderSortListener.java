/*
 * Sorts the food table on a double-click in a header column. The model's sort direction flips, the
 * clicked view column is mapped to its model column, and the model sorts by that column if its
 * index is above 0.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class TableHeaderSortListener extends MouseAdapter
{
    private DragDropTable table;
    private FoodTableModel model;
    
    TableHeaderSortListener(FoodTableModel model, DragDropTable table)
    {
        this.table = table;
        this.model = Objects.requireNonNull(model);
    }
    
    public final void mouseClicked(MouseEvent event)
    {
        if (event.getClickCount() > 1) // Double-click
        {
            // Flipped before the column test, so a double-click on model column 0 reverses the
            // direction without sorting.
            model.sortDirection = -model.sortDirection;
            
            int sortColumn = table.columnAtPoint(event.getPoint());
            
            int actColumn;
            if ((actColumn = table.convertColumnIndexToModel(sortColumn)) > 0)
                model.sortByColumn(actColumn);
        }
    }
}
