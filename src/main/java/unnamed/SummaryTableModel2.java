/*
 * Table model for a six-column summary grid that keeps its cells in its own rows array; the
 * overridden accessors read and write only that array. loadRows rebuilds the array, padded with
 * empty strings, and copies the caller's values in. getOriginalData hands the contents back as
 * strings. Every cell is editable.
 */
package unnamed;

public final class SummaryTableModel2 extends javax.swing.table.DefaultTableModel
{

    /**
     * Floor on the row count: loading 3 entries still yields 100 rows, the last 97 blank.
     */
    private final int minRows = 100;
    Object[][] rows;
    private String[] columnNames = { "Field", "Entries", "Min.", "Max.", "Avg.", "Total" };
    private Class[] columnTypes = { String.class, String.class, String.class, String.class, String.class, String.class };
    private int rowCount = 0;

    private void initRows()
    {
        rows = new Object[rowCount][];
        for (int count = 0;
        count < rowCount;
        count++)
        {
            rows[count] = new Object[columnNames.length];
            for (int count2 = 0;
            count2 < columnNames.length;
            count2++)
            {
                rows[count][count2] = "";
            }
        }
    }

    public final Class getColumnClass(int column)
    {
        return columnTypes[column];
    }

    public final boolean isCellEditable(int row, int column)
    {
        return true;
    }

    public final int getRowCount()
    {
        int value = 0;
        if (rows != null)
        {
            value = rows.length;
        }
        return value;
    }

    public final int getColumnCount()
    {
        return columnNames.length;
    }

    public final String getColumnName(int columnIndex)
    {
        return columnNames[columnIndex];
    }

    public final Object getValueAt(int row, int column)
    {
        return rows[row][column];
    }

    public final void setValueAt(Object value, int row, int column)
    {
        rows[row][column] = value;
        fireTableCellUpdated(row, column);
    }

    public final void loadRows(String[][] rows, int count)
    {
        // The input must hold at least count rows of six or more entries each, or the copy throws.
        // Loading 150 entries gives 150 rows, and null input gives blank rows only.
        rowCount = Math.max(count, minRows);
        initRows();
        if (rows != null)
        {
            for (int count2 = 0;(count2 < count);
            count2++)
            {
                for (int count3 = 0;count3 < 6;
                count3++)
                {
                    // Null input cells are skipped and keep the empty string set by initRows.
                    if (rows[count2][count3] != null)
                    {
                        this.rows[count2][count3] = rows[count2][count3];
                    }
                }
                if (count2 >= rowCount - 1)
                {
                    break;
                }
            }
        }
        fireTableDataChanged();
    }

    public final String[][] getOriginalData(int columnSize)
    {
        // columnSize must not exceed six. Null cells come back as empty strings, and all others
        // come back through toString.
        String[][] data = new String[rows.length][columnSize];
        for (int count = 0; count < rows.length; count++)
        {
            for (int count2 = 0; count2 < columnSize; count2++)
            {
                data[count][count2] = rows[count][count2] == null ? "" : rows[count][count2].toString();
            }
        }
        return data;
    }

    public SummaryTableModel2()
    {
        super();
        // rowCount is still 0 here, so the model starts with no rows until loadRows runs.
        initRows();
        setDataVector(rows, columnNames);
    }
}
