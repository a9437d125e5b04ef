/*
 * Lets rows of a FoodTableModel be sorted: each instance holds one row index and is compared by
 * the model's sort column and direction as they stand at comparison time.
 */
package unnamed;

import java.util.Objects;

final class SortableRow implements Comparable
{
    public int rowIndex;
    private FoodTableModel model;
    
    SortableRow(FoodTableModel model)
    {
        this.model = Objects.requireNonNull(model);
    }
    
    public final int compareTo(Object other)
    {
        SortableRow sr = (SortableRow)other;
        
        Object myValue = model.rows[this.rowIndex][model.sortColumn];
        Object otherValue = model.rows[sr.rowIndex][model.sortColumn];
        
        // Treat null (numeric) fields as zeros.
        if (myValue == null) myValue = 0.0;
        if (otherValue == null) otherValue = 0.0;
        
        // Multiplying by sortDirection reverses the order when it is negative; values that are not
        // Comparable fall back to the original row order.
        if (myValue instanceof Comparable)
            return ((Comparable)myValue).compareTo(otherValue) * model.sortDirection;
        else
            return this.rowIndex - sr.rowIndex;
    }
}
