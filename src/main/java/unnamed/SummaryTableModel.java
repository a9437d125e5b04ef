/*
 * Table model for a summary grid of twelve string columns, the last with a blank header. loadRows
 * replaces the rows with at least fifteen, copies the given data into all but the last column and
 * leaves every other cell as an empty string. getDataCopy returns every cell as a string. The
 * overridden accessors read the rows array directly, not DefaultTableModel's own vector.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

public final class SummaryTableModel extends DefaultTableModel
{
    private final int MIN_ROWS = 15;
    
    private String[] columnNames   = { "Type", "Calories", "Fat (g)", "Chol. (mg)", "Sodium (mg)", "Carbs. (g)", "Fiber (g)", "Sugar (g)", "Protein (g)", "Water (cups)", "Points/GI", " " };
    private Class[]  columnClasses = { String.class, String.class, String.class,  String.class,  String.class,  String.class, String.class, String.class, String.class, String.class, String.class, String.class };
    
    /**
     * Zero until loadRows runs, so the constructor builds a table with no rows.
     */
    private int rowCount = 0;
    Object[][] rows;
    
    public SummaryTableModel()
    {
        this.resetRows();
        this.setDataVector(rows, columnNames);
    }
    
    private void resetRows()
    {
        // Create the initial array of rows and fill with empty strings.
        rows = new Object[rowCount][];
        for (int ix = 0; ix < rowCount; ix ++)
        {
            rows[ix] = new Object[columnNames.length];
            
            for (int jx = 0; jx < columnNames.length; jx ++)
            {
                rows[ix][jx] = "";
            }
        }
    }
    
    public final Class getColumnClass(int column) { return columnClasses[column]; }
    public final boolean isCellEditable(int row, int column) { return true; }
    /**
     * rows is still null while DefaultTableModel's constructor runs, because this class's field
     * initializers come after it; the check reports zero rows in that window.
     */
    public final int getRowCount()
    {
        int nRows = 0;
        
        if (rows != null)
            nRows = rows.length;
        
        return nRows;
    }
    public final int getColumnCount() { return columnNames.length; }
    public final String getColumnName(int column) { return columnNames[column]; }
    public final Object getValueAt(int row, int column) { return rows[row][column]; }
    public final void setValueAt(Object value, int row, int column)
    {
        rows[row][column] = value;
        fireTableCellUpdated(row, column);
    }
    
    /**
     * Example: nRows 3 gives rowCount 15, rows 0 to 2 take data and rows 3 to 14 stay empty. data
     * must hold at least nRows rows of at least eleven cells; null data yields only empty rows.
     */
    public final void loadRows(String[][] data, int nRows)
    {
        rowCount = Math.max(nRows, MIN_ROWS);
        
        this.resetRows();
        
        if (data != null)
        {
            for (int ix = 0; ix < nRows; ix ++)
            {
                // Stops one short of the last column, so that column's cells stay empty strings.
                for (int jx = 0; jx < columnNames.length-1; jx ++)
                {
                    if (data[ix][jx] != null)
                        rows[ix][jx] = data[ix][jx];
                }
                
                if (ix >= rowCount - 1)
                    break; // Table is full.
            }
        }
        
        fireTableDataChanged();
    }
    
    public final String[][] getDataCopy()
    {
        String[][] copy = new String[rows.length][];
        for (int ix = 0; ix < rows.length; ix ++)
        {
            copy[ix] = new String[columnNames.length];
            for (int jx = 0; jx < columnNames.length; jx ++)
                copy[ix][jx] = (rows[ix][jx] == null) ? "" : rows[ix][jx].toString();
        }
        return copy;
    }
}
