package unnamed;

import javax.swing.table.DefaultTableModel;

// Table model holding split times entered by the user.
// Note: Column 0 is not data. It is an automatically generated row numbering column that cannot be edited and is not exported.
// Therefore, the load and export methods shift by 1 when accessing the data columns.
public final class SplitTableModel extends DefaultTableModel {

    private Object[][] data; // The table cells.
    private String[] columnNames = {"#", "Split", "Time"}; // The headers on each column of data.
    private Class[] columnClasses = {String.class, Double.class, String.class}; // The type of data in each column.
    private int maxRows = 100; // The fixed number of rows in the table.

    public SplitTableModel() {
        super();

        // Allocate memory for the fixed number of rows with the necessary number of values in each row.
        data = new Object[maxRows][];
        for (int iRow = 0; iRow < maxRows; iRow++)
            data[iRow] = new Object[columnNames.length];

        // Initialize all table values to reasonable defaults.
        clearData();
        setDataVector(data, columnNames);
    }

    // Initialize all table values to reasonable defaults.
    private void clearData() {
        for (int iRow = 0; iRow < maxRows; iRow++)
            for (int iColumn = 0; iColumn < columnNames.length; iColumn++)
                if (columnClasses[iColumn] == Double.class)
                    data[iRow][iColumn] = null;
                else
                    data[iRow][iColumn] = "";
    }

    // Erase all the values in the requested row and set them to reasonable defaults.
    private void clearRow(int index) {
        for (int iColumn = 0; iColumn < columnNames.length; iColumn++)
            if (columnClasses[iColumn] == Double.class)
                data[index][iColumn] = null;
            else
                data[index][iColumn] = "";
    }

    // Each column can hold a different type of data. Return the required data type for the requested column.
    @Override
    public final Class getColumnClass(int column) {return columnClasses[column];}

    // All cells are editable except the row number column.
    @Override
    public final boolean isCellEditable(int row, int column) {
        boolean isEditable = true;
        if (column == 0) isEditable = false; // The row number column is read-only.
        return isEditable;
    }

    // This table should always show 100 rows of data.
    @Override
    public final int getRowCount() {
        int result = 0; if (data != null) result = data.length;
        return result;
    }

    // This table displays a fixed number of columns.
    @Override
    public final int getColumnCount() {return columnNames.length;}

    // Return the title of the requested column.
    @Override
    public final String getColumnName(int index) {return columnNames[index];}

    // Return the value of the requested cell.
    @Override
    public final Object getValueAt (int row, int column) {return data[row][column];}

    // Set the value of the requested cell.
    @Override
    public final void setValueAt (Object newValue, int row, int column) {
        data[row][column] = newValue;

        // Notify listeners that the data has changed.
        fireTableCellUpdated (row, column);
    }

    // Delete one row (item) from the list. Data from later items cascades up to fill the newly-opened space.
    @Override
    public final void removeRow(int index) {
        // Make sure a valid row was requested.
        if ((index < 0) || (index >= maxRows)) return;

        // Move up all of the rows after the requested row.
        int nextRow = index;
        while (nextRow < (maxRows - 1)) {
            for (int iColumn = 0; iColumn < columnNames.length; iColumn++)
                data[nextRow][iColumn] = data[nextRow + 1][iColumn];
            nextRow++;
        }

        // Clear the end of the table.
        clearRow(maxRows - 1);

        // Signal that the table has changed.
        fireTableDataChanged();
    }

    // Open a space in the list of items and change later items to account for the newly inserted record.
    public final void insertRow(int index) {
        // Make sure a valid row was requested.
        if ((index < 0) || (index >= maxRows)) return;

        // Move down all of the rows after the requested row.
        int nextRow = maxRows - 1;
        while (nextRow > index) {
            for (int iColumn = 0; iColumn < columnNames.length; iColumn++)
                data[nextRow][iColumn] = data[nextRow - 1][iColumn];
            nextRow--;
        }

        // Clear the newly-opened space.
        clearRow(index);

        // Signal that the table should be updated.
        fireTableDataChanged();
    }

    // Copy the given rows into this table.
    public final void loadRows(String[][] inputValues, int fields) {
        // Clear the old data.
        clearData();

        // Copy over the new rows.
        if (inputValues != null) {
            int importRows = Math.min(inputValues.length, maxRows);
            for (int iRow = 0; iRow < importRows; iRow++) {
                data[iRow][0] = "" + (iRow + 1);
                for (int iColumn = 0; iColumn < fields; iColumn++)
                    if (columnClasses[iColumn + 1] == String.class) {
                        if (inputValues[iRow][iColumn] != null)
                            data[iRow][iColumn + 1] = inputValues[iRow][iColumn];
                    } else {
                        try {if (inputValues[iRow][iColumn] != null)
                            data[iRow][iColumn + 1] = new Double(inputValues[iRow][iColumn]);
                        } catch (NumberFormatException x) {/* Not a number. Ignore this value. */}
                    }
            }
        }
        
        // Notify listeners that the data has changed.
        fireTableDataChanged();
    }

    // Copy the data columns of this table into a new array. Returns null if every row is empty.
    public final String[][] exportRows(int fields, boolean skipEmptyRows) {
        int nonemptyRows;
        String[][] outputRows = null;
        boolean rowHasData;
        int iCollectedRow;

        // Count the number of non-empty rows.
        nonemptyRows = 0;
        for (int iRow = 0; iRow < data.length; iRow++)
            if (rowHasValues(iRow)) nonemptyRows++;

        // Copy over the fields for the non-empty rows.
        if (nonemptyRows > 0) {
            // Create an array to hold the returned data.
            if (skipEmptyRows)
                outputRows = new String[nonemptyRows][];
            else
                outputRows = new String[data.length][];

            // Check every row for data.
            iCollectedRow = 0;
            rowHasData = true;
            for (int iRow = 0; iRow < data.length; iRow++) {
                if (skipEmptyRows) rowHasData = rowHasValues(iRow);

                // Copy the selected rows to the returned array but not the row number column.
                if (rowHasData) {
                    outputRows[iCollectedRow] = new String[fields];
                    for (int iColumn = 0; iColumn < fields; iColumn++)
                        if (data[iRow][iColumn + 1] == null)
                            outputRows[iCollectedRow][iColumn] = "";
                        else
                            outputRows[iCollectedRow][iColumn] = data[iRow][iColumn + 1].toString();

                    // Next available slot in the return array.
                    iCollectedRow++;
                }
            }
        }

        return outputRows;
    }

    private boolean rowHasValues(int rowIndex) {
        boolean rowHasData = false;

        // Is there any data in this row?
        for (int iColumn = 1; iColumn < columnNames.length; iColumn++)
            if (columnClasses[iColumn] == Double.class) {
                if (data[rowIndex][iColumn] != null) {rowHasData = true; break;}
            } else
                if (((String)data[rowIndex][iColumn]).trim().compareTo("") != 0) {rowHasData = true; break;}

        // Return the result to the calling function.
        return rowHasData;
    }
}
