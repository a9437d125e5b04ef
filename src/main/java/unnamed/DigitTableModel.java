package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * A DefaultTableModel (javax.swing.table.DefaultTableModel) defines a data
 * model to be used by a JTable. This defined model provides the means for
 * accessing entries and for inserting/removing single or all values.
 **/
@SuppressWarnings("serial")
public final class DigitTableModel extends DefaultTableModel {

    /* DATA MEMBERS */

    /* convenience reference to the data array */
    Object[][] cells; //'cells' are the entries of the table (data array)
    /* each separate string in the array defines the title of a column */
    String[] columnNames = {"#", "Percent", "Weight"};
    /*
     * data object type for each column of the table
     */
    @SuppressWarnings("rawtypes")
    private Class[] columnTypes = {String.class, Double.class, Double.class};
    /*
     * convenience reference to an integer value, which defines the number of rows of the table
     */
    int rowCount = 20;

    /* METHODS */

    /*
     * Default constructor creating the table data
     */
    public DigitTableModel() {

        cells = new Object[rowCount][];

        /*
         * initialise row by row
         */
        for (int row = 0; row < rowCount; ++row) {
            cells[row] = new Object[columnNames.length];
        }

        clearCells();

        /*
         * use the setDataVector()-method of the DefaultTableModel (instead of super())
         */
        setDataVector(cells, columnNames);

    }

    /*
     * Initialise/clear all entries in the table. - corresponds to an 'empty' table
     */
    private void clearCells() {
        /*
         * initialise row by row
         */
        for (int row = 0; row < rowCount; ++row) {
            /*
             * for each row all columns are initialised
             */
            for (int column = 0; column < columnNames.length; ++column) {
                if (columnTypes[column] == Double.class) {
                    cells[row][column] = null; //-> Double columns start empty
                }
                else {
                    cells[row][column] = "";
                }
            } //end for-loop - columns
        } //end for-loop - rows
    } //end method clearCells()

    /*
     * Clear all entries in the desired row. - does not actually remove
     * the row(!), only the row data get deleted
     */
    final void clearRow(int rowNum) {
        /*
         * all columns of the desired row are initialised
         */
        for (int column = 0; column < columnNames.length; ++column) {
            if (columnTypes[column] == Double.class) {
                cells[rowNum][column] = null; //-> Double columns start empty
            } else {
                cells[rowNum][column] = "";
            }
        } //end for-loop - columns
    } //end method clearRow()

    /*
     * Returns the data object type used for each column.
     */
    @Override
    public final Class getColumnClass(int column) {
        return columnTypes[column];
    }

    /*
     * Returns true if the desired entry is editable - overrides parent class to prevent the row index column from being editable
     */
    @Override
    public final boolean isCellEditable(int row, int column) {
        return column != 0;
    }

    /*
     * Returns the number of rows of the table (same as cells.length but 0 if no cells!)
     */
    @Override
    public final int getRowCount() {
        /* Returns number of rows of table. */
        int rowCount = 0;
        /*
         * check if cells active
         */
        if (cells != null) {
            rowCount = cells.length;
        }
        return rowCount;
    } //end method getRowCount()

    /*
     * Returns the number of columns=fields of the table. - corresponds to number of fields
     */
    @Override
    public final int getColumnCount() {
        /* Returns number of columns of table. */
        return columnNames.length;
    }

    /*
     * Returns the title of the desired column of the table.
     */
    @Override
    public final String getColumnName(int column) {
        /* Returns column title of desired column. */
        return columnNames[column];
    } //end method getColumnName()

    /*
     * Returns the value of the desired entry of the table. - overrides the parent class method of the same functionality.
     */
    @Override
    public final Object getValueAt(int row, int column) {
        /* Returns entry of desired column in desired row. */
        return cells[row][column];
    }

    /*
     * Sets the value of the desired entry of the table to the specified value.
     */
    @Override
    public final void setValueAt(Object value, int row, int column) {
        cells[row][column] = value;
        fireTableCellUpdated(row, column);
    } //end method setValueAt()

    /*
     * Removes the desired row of the table (data array).
     */
    @Override
    public final void removeRow(int rowNum) {
        /* Removes the desired row of the table. */

        if (rowNum < 0 || rowNum >= rowCount) {
            return;
        }

        /*
         * starting at the row to be deleted, each row is overwritten by the row beneath it
         */
        for (; rowNum < rowCount - 1; ++rowNum) {
            for (int column = 0; column < columnNames.length; ++column) {
                cells[rowNum][column] = cells[rowNum + 1][column];
            }
        }

        /*
         * the last row is cleared
         */
        clearRow(rowCount - 1);
        fireTableDataChanged();

    } //end method removeRow()

    /**
     * Update the data with the given elements.
     *
     * @param entries Array of String[]-size concerning the rows of user information (data input).
     * @param width Number of columns, which contain user information(!), and not left blank.
     */
    public final void setValues(String[][] entries, int width) {

        clearCells();

        if (entries != null) {
            /*
             * only the preset number of rows is actually read
             */
            int rows = Math.min(entries.length, rowCount);

            for (int row = 0; row < rows; ++row) {
                /*
                 * for each row width many columns are initialised since we want to store that many user strings
                 */

                int firstCol = 0;
                cells[row][firstCol] = "" + (row + 1);

                int secondCol = 1;
                for (int column = 0; column < width; ++column) {
                    if (columnTypes[column + secondCol] == String.class) {
                        if (entries[row][column] != null) {
                            cells[row][column + secondCol] = entries[row][column];
                        }
                    }
                    else {
                        try {
                            if (entries[row][column] != null) {
                                cells[row][column + secondCol] = new Double(entries[row][column]);
                            }
                        }
                        catch (NumberFormatException ex) {
                            ; //non-numeric values are ignored
                        }
                    }
                } //end for-loop - columns
            } //end for-loop - rows
        } //end if-clause - entries exist

        fireTableDataChanged();

    } //end method setValues()

    /**
     * Get the data array used in the table for the given columns.
     *
     * Return data array or null if table is empty.
     * @param width Number of columns, which contain user information(!), and not left blank
     * @param skipEmptyRows True to leave out empty rows
     */
    public final String[][] getValues(int width, boolean skipEmptyRows) {
        String[][] data = null;

        int rows = 0;
        for (int row = 0; row < cells.length; ++row) {
            if (this.hasContent(row)) {
                ++rows;
            }
        }

        /* only return data if there are rows (to avoid empty arrays) */
        if (rows > 0) {
            if (skipEmptyRows) {
                data = new String[rows][];
            }
            else {
                data = new String[cells.length][];
            }
            int newRow = 0;
            boolean inc = true;
            for (int row = 0; row < cells.length; ++row) {
                /* exclude empty rows if desired */
                if (skipEmptyRows) {
                    inc = this.hasContent(row);
                }
                if (inc) {
                    /*
                     * increment due to first column being row index column
                     */
                    data[newRow] = new String[width];
                    for (int column = 0; column < width; ++column) {
                        int encrementColumn = 1;
                        if (cells[row][column + encrementColumn] == null) {
                            data[newRow][column] = "";
                        }
                        else {
                            data[newRow][column] = cells[row][column + encrementColumn].toString();
                        }
                    }
                    ++newRow;
                } //end if-clause - inc
            } //end for-loop - rows
        } //end if-clause - rows exist

        return data;

    } //end method getValues()

    /**
     * Determine if desired row contains content (i.e., user input) for the table columns.
     *
     * Return true if row contains content of table data.
     */
    private boolean hasContent(int row) {

        boolean content = false;

        int firstCol = 1;
        for (int column = firstCol; column < columnNames.length; ++column) {
            if (columnTypes[column] == Double.class) {
                if (cells[row][column] != null) {
                    content = true;
                    break;
                }
            }
            else if (((String) cells[row][column]).trim().compareTo("") != 0) {
                content = true;
                break;
            }
        }

        return content;
    }
}
