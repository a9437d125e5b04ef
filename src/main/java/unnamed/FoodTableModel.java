/*
 * Backs a Swing table with a fixed grid of 50 rows by 18 food columns held in rows, while rowOrder
 * maps each displayed row to a stored row so sorting moves no cell data. Column 0 holds a 1-based
 * row number; text columns are blank as "" and numeric columns as null. loadRows fills the grid
 * from string arrays that leave out the number column, and exportRows reads it back.
 * insertBlankRow, removeRow and sortByColumn rearrange rows, then fire a table-change event.
 */
package unnamed;

import java.util.Arrays;

import javax.swing.table.DefaultTableModel;

public final class FoodTableModel extends DefaultTableModel
{
    /**
     * loadRows and exportRows skip column 0, so their column j is model column j+1; for example,
     * export index 2 is Food and index 3 is # Srvs.
     */
    private String[] columnNames   = { "#", "Type", "Time", "Food", "# Srvs.", "Serving Size", "Points/GI", "Category", "Calories", "Fat (g)", "Chol. (mg)", "Sodium (mg)", "Carbs. (g)", "Fiber (g)", "Sugar (g)", "Protein (g)", "Water (cups)", "Weight (g)" };
    /**
     * Parallel to columnNames: a Double column is blank as null and its text is parsed in
     * loadRows, while a String column is blank as "".
     */
    private Class[]  columnClasses = { String.class, String.class, String.class, String.class, Double.class, String.class, Double.class, String.class, Double.class, Double.class,  Double.class,  Double.class,  Double.class, Double.class, Double.class, Double.class, Double.class, Double.class };
    
    /**
     * The row count never grows, so an insert pushes out the last row's data and a load keeps only
     * the first 50 rows.
     */
    private int capacity = 50;
    Object[][] rows;
    int sortColumn, sortDirection = -1;
    
    /**
     * Starts as the identity mapping; sortByColumn reorders it and removeRow resets it to
     * identity.
     */
    private SortableRow[] rowOrder = new SortableRow[capacity];
    
    public FoodTableModel()
    {
        // Create and initialize the sortable-row array.
        for (int ix = 0; ix < rowOrder.length; ix ++)
        {
            rowOrder[ix] = new SortableRow(this);
            rowOrder[ix].rowIndex = ix;
        }
        
        // Create the initial array of rows.
        rows = new Object[capacity][];
        for (int ix = 0; ix < capacity; ix ++)
        {
            rows[ix] = new Object[columnNames.length];
        }
        
        this.resetRows();
        
        // Gives DefaultTableModel the column names, while cell reads and writes still go through
        // the overrides to rows.
        this.setDataVector(rows, columnNames);
    }
    
    /**
     * Blanks every stored row but leaves rowOrder alone, so an earlier sort order still maps
     * displayed rows.
     */
    public final void refresh()
    {
        resetRows();
        fireTableDataChanged();
    }
    
    private void resetRows()
    {
        // Fill every row with empty strings and null numbers, and set the
        // row-number field.
        for (int ix = 0; ix < capacity; ix ++)
        {
            rows[ix][0] = "" + (ix + 1);
            for (int jx = 1; jx < columnNames.length; jx ++)
            {
                if (columnClasses[jx] == Double.class)
                    rows[ix][jx] = null;
                else
                    rows[ix][jx] = "";
            }
        }
    }
    
    private void resetRow(int rowIndex)
    {
        rows[rowIndex][0] = "" + (rowIndex + 1);
        for (int jx = 1; jx < columnNames.length; jx ++)
        {
            if (columnClasses[jx] == Double.class)
                rows[rowIndex][jx] = null;
            else
                rows[rowIndex][jx] = "";
        }
    }
    
    public final Class getColumnClass(int column) { return columnClasses[column]; }
    /**
     * The row-number column and the # Srvs. column are read-only.
     */
    public final boolean isCellEditable(int row, int column)
    {
        boolean editable = true;
        
        if (column == 0 || column == 4)
            editable = false;
        
        return editable;
    }
    
    public final int getRowCount()
    {
        int nRows = 0;
        
        // rows is unset until the constructor assigns it, so zero is reported then; afterwards the
        // count is always 50, filled or not.
        if (rows != null)
            nRows = rows.length;
        
        return nRows;
    }
    
    private int countFilledRows()
    {
        int ct = 0;
        
        for (int ix = 0; ix < rows.length; ix ++)
        {
            if (rowHasData(ix))
                ct ++;
        }
        
        return ct;
    }
    
    /**
     * Walks storage order up to the first empty row, so with rows 0, 1 and 3 filled it returns 2.
     */
    public final int countLeadingFilledRows()
    {
        int rowCount = 0;
        
        for (int ix = 0; ix < rows.length; ix ++)
        {
            if (rowHasData(ix))
                rowCount ++;
            else
                break;
        }
        
        return rowCount;
    }
    
    public final int getColumnCount() { return columnNames.length; }
    public final String getColumnName(int column) { return columnNames[column]; }
    public final Object getValueAt(int row, int column) { return rows[rowOrder[row].rowIndex][column]; }
    public final void setValueAt(Object value, int row, int column)
    {
        rows[rowOrder[row].rowIndex][column] = value;
        fireTableCellUpdated(rowOrder[row].rowIndex, column);
    }
    
    public final void removeRow(int rowIndex)
    {
        // rowIndex is a displayed row, mapped to its stored row through rowOrder; later stored
        // rows shift up, the last becomes blank, and rowOrder returns to identity, dropping any
        // sort. An out-of-range index does nothing and fires no event.
        if (rowIndex >= 0 && rowIndex < capacity)
        {
            // Move the rows below the removed row up one row, then ...
            for (int ix = rowOrder[rowIndex].rowIndex; ix < capacity - 1; ix ++)
            {
                rows[ix][0] = "" + (ix + 1);
                for (int jx = 1; jx < columnNames.length; jx ++)
                {
                    rows[ix][jx] = rows[ix + 1][jx];
                }
            }
            
            // Renumber the rowOrder array elements, since they now point to
            // the wrong rows, after rows are removed and inserted.
            
            for (int ix = 0; ix < rowOrder.length; ix++)
                rowOrder[ix].rowIndex = ix;
            
            // ... replace the last row with empty strings. 
            resetRow(capacity - 1);
            fireTableDataChanged();
        }
    }
    
    public final void insertBlankRow(int rowIndex)
    {
        // Uses rowIndex as a storage position directly, not through rowOrder; rows below it shift
        // down and the data of row 49 is discarded.
        if (rowIndex >= 0 && rowIndex < capacity)
        {
            // Move the rows below the insert point down one row ...
            for (int ix = capacity - 1; ix > rowIndex; ix --)
            {
                rows[ix][0] = "" + (ix + 1);
                for ( int jx = 1; jx < columnNames.length; jx ++)
                {
                    rows[ix][jx] = rows[ix - 1][jx]; // Replace row data with previous row.
                }
            }
            
            // ... and replace the insert-point row with empty strings. 
            resetRow(rowIndex);
            // The marker in the Type column makes rowHasData count the row as filled, so it
            // survives trimmed exports and sorts with the data rows.
            rows[rowIndex][1] = "<--BlankLine-->";
            
            // Renumber the rows, so the row numbers are correct in sequence.
            for (int ix = 0; ix < capacity; ix ++)
            {
                rows[rowOrder[ix].rowIndex][0] = "" + (ix + 1);
            }
            
            fireTableDataChanged();
        }
    }
    
    /**
     * Each data row gives nColumns values from model column 1 on, so nColumns can be at most 17;
     * rows beyond data.length stay blank.
     */
    public final void loadRows(String[][] data, int nColumns)
    {
        this.resetRows();
        
        if (data != null)
        {
            int nRowsToCopy = Math.min(data.length, capacity);
            
            for (int ix = 0; ix < nRowsToCopy; ix ++)
            {
                for (int jx = 0; jx < nColumns; jx ++)
                {
                    if (columnClasses[jx+1] == String.class)
                    {
                        if (data[ix][jx] != null)
                            rows[ix][jx+1] = data[ix][jx];
                    }
                    else // a Double
                    {
                        // Text that does not parse, or a null entry, leaves the cell null instead
                        // of stopping the load.
                        try
                        {
                            if (data[ix][jx] != null)
                                rows[ix][jx+1] = new Double(data[ix][jx]);
                        }
                        catch (NumberFormatException nfx) {}
                    }
                }
            }
        }
        
        fireTableDataChanged();
    }
    
    /**
     * Returns null when no row has data. Rows are read in storage order, not sorted order; without
     * trimming all 50 rows are exported. nColumns must be at least 4 for the servings check below.
     */
    public final String[][] exportRows(int nColumns, boolean trimEmptyRows)
    {
        String[][] data = null;
        int nRowsToCopy;
        
        if ((nRowsToCopy = countFilledRows()) > 0)
        {
            if (trimEmptyRows)
                data = new String[nRowsToCopy][];
            else
                data = new String[rows.length][];
            
            for (int r = 0, filledRowCount = 0; r < rows.length; r ++)
            {
                boolean filledRow = true;
                
                if (trimEmptyRows) filledRow = rowHasData(r);
                
                if (filledRow)
                {
                    data[filledRowCount] = new String[nColumns];
                    for (int c = 0; c < nColumns; c ++)
                    {
                        if (rows[r][c+1] == null)
                            data[filledRowCount][c] = "";
                        else
                            data[filledRowCount][c] = rows[r][c+1].toString();
                    }
                    
                    // If the food is set but the number of servings is blank,
                    // then default to 1 serving.
                    if (data[filledRowCount][2].trim().compareTo("") != 0
                    &&  data[filledRowCount][3].trim().compareTo("") == 0)
                    {
                        data[filledRowCount][3] = "1";
                    }
                    
                    filledRowCount ++;
                }
            }
        }
        
        return data;
    }
    
    /**
     * Column 0 is ignored; any non-null number or non-whitespace text marks the row filled.
     */
    private boolean rowHasData(int rowIndex)
    {
        boolean rowHasData = false;
        
        for (int jx = 1; jx < columnNames.length; jx ++)
        {
            if (columnClasses[jx] == Double.class)
            {
                if (rows[rowIndex][jx] != null)
                    return true;
            }
            else
            {
                if (((String)rows[rowIndex][jx]).trim().compareTo("") != 0)
                    return true;
            }
        }
        
        return rowHasData;
    }
    
    /**
     * Only rowOrder entries move, sorted by SortableRow's natural ordering; blank rows stay below
     * the sorted filled rows, and column 0 is renumbered to run 1, 2, 3 down the view.
     */
    public final void sortByColumn(int sortColumn)
    {
        this.sortColumn = sortColumn;
        
        // Move the filled rows to the front, then sort only those.
        int filled = 0;
        // Swaps each filled entry forward: with filled stored rows 1 and 3, the first two entries
        // become rows 1 and 3.
        for (int ix = 0; ix < rowOrder.length; ix ++)
        {
            if (rowHasData(rowOrder[ix].rowIndex))
            {
                SortableRow tmp = rowOrder[filled];
                rowOrder[filled] = rowOrder[ix];
                rowOrder[ix] = tmp;
                filled ++;
            }
        }
        
        Arrays.sort(rowOrder, 0, filled);
        
        // Renumber the rows, so the row numbers are correct in sequence.
        for (int ix = 0; ix < capacity; ix ++)
        {
            rows[rowOrder[ix].rowIndex][0] = "" + (ix + 1);
        }
        
        fireTableDataChanged();
    }
}
