/*
 * A read-only Swing table model backed by a fixed grid of 100 rows, with every cell starting as an
 * empty string. The overridden getters read this class's own data array directly. setRows clears
 * the grid and copies in up to 100 rows of strings. getRows returns the whole grid as strings, or
 * null when no row has any text.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

public final class TableDataModel extends DefaultTableModel {
  private Object[][] data = null;
  private String[] columnNames = null;
  /**
   * Holds five entries, so getColumnClass accepts only column indexes 0 to 4.
   */
  private Class[] columnClasses = {
    String.class, String.class, String.class, String.class, String.class
  };
  /**
   * Row capacity. It is also the row count the table always reports, whatever is filled.
   */
  private int maxRows = 100;
  
  public TableDataModel(String[] columnNames) {
    this.columnNames = columnNames;
    this.data = new Object[this.maxRows][];
    for (int i = 0; i < this.maxRows; ++i) {
      this.data[i] = new Object[columnNames.length];
    }
    // Cells must be filled before setDataVector, which passes the array to the superclass.
    this.clearCells();
    this.setDataVector(this.data, columnNames);
  }
  
  /**
   * Resets every cell to "". hasContent relies on every cell being a non-null String.
   */
  private void clearCells() {
    for (int i = 0; i < this.maxRows; ++i) {
      for (int j = 0; j < this.columnNames.length; ++j) {
        this.data[i][j] = "";
      }
    }
  }
  
  @SuppressWarnings("unchecked")
  public final Class getColumnClass(int columnIndex) {
    return this.columnClasses[columnIndex];
  }
  
  public final boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }
  
  /**
   * Always 100 once built, since every row is allocated up front.
   */
  public final int getRowCount() {
    int count = 0;
    if (this.data != null) {
      count = this.data.length;
    }
    return count;
  }
  
  public final int getColumnCount() {
    return this.columnNames.length;
  }
  
  public final String getColumnName(int columnIndex) {
    return this.columnNames[columnIndex];
  }
  
  public final Object getValueAt(int rowIndex, int columnIndex) {
    return this.data[rowIndex][columnIndex];
  }
  
  public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    // Any object can be stored here. hasContent later casts each cell to String and calls trim, so
    // a non-String value makes it throw, and a null makes it throw too.
    this.data[rowIndex][columnIndex] = aValue;
    this.fireTableCellUpdated(rowIndex, columnIndex);
  }
  
  /**
   * Clears first, so rows from an earlier call cannot survive past the new data. Null entries stay
   * "". columnSize must not exceed the column count or the length of any source row.
   */
  public final void setRows( String[][] rows, int columnSize ) {
    this.clearCells();
    if (rows != null) {
      // Worked example: 150 incoming rows give Math.min(150, 100) = 100, so rows 100 to 149 are
      // dropped.
      int len = Math.min( rows.length, this.maxRows );
      for (int rowIndex = 0; rowIndex < len; ++rowIndex) {
        for (int i = 0; i < columnSize; ++i) {
          if (rows[rowIndex][i] != null) {
            this.data[rowIndex][i] = rows[rowIndex][i];
          }
        }
        if ( rowIndex >= (this.maxRows - 1) ) break;
      }
    }
    this.fireTableDataChanged();
  }
  
  /**
   * The counter only chooses between null and an array. A grid with text in one row still returns
   * all 100 rows, with 99 of them blank.
   */
  public final String[][] getRows( int columnSize ) {
    String[][] rows = null;
    int counter = 0;
    for ( int rowIndex = 0; rowIndex < this.data.length; ++rowIndex ) {
      if ( this.hasContent( rowIndex ) ) {
        ++counter;
      }
    }
    if ( counter > 0 ) {
      rows = new String[this.data.length][];
      int index = 0;
      for ( int rowIndex = 0; rowIndex < this.data.length; ++rowIndex ) {
        rows[index] = new String[columnSize];
        for (int i = 0; i < columnSize; ++i) {
          if (this.data[rowIndex][i] == null) {
            // Null cells become "", so the returned array never holds null strings.
            rows[index][i] = "";
          } else {
            rows[index][i] = this.data[rowIndex][i].toString();
          }
        }
        ++index;
      }
    }
    return rows;
  }
  
  /**
   * A row with only whitespace counts as empty, because each cell is trimmed before the
   * comparison.
   */
  private boolean hasContent( int rowIndex ) {
    boolean result = false;
    for ( int i = 0; i <this.columnNames.length; ++i ) {
      String content =
        ((String) this.data[rowIndex][i]).trim();
      if ( content.compareTo("") != 0 ) {
        result = true;
        break;
      }
    }
    return result;
  }
}
