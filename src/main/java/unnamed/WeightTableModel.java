/*
 * Table model for a fixed grid of 30 weight-training rows and 17 columns: a read-only row number,
 * muscle group, exercise, sets, six weight/reps pairs and notes. Its own cell array backs every
 * read and write, with null marking an empty number cell and an empty string an empty text cell.
 * Rows are exchanged as String arrays that leave out the number column, so array index X is model
 * column X+1; loadRows, exportRows, copyRows and pasteRows use this form, while getTableRow and
 * setTableRow convert a single row to and from TableRow.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public final class WeightTableModel extends DefaultTableModel {
	/**
	 * Backing cells, 30 rows of 17 entries, built in the constructor; all overridden getters and
	 * setters use this array.
	 */
	private Object[][] cells;
	/**
	 * Index in this array is the model column index, and its length of 17 sets the column count
	 * used throughout.
	 */
	private String[] columnNames = { "#", "Muscle Group", "Exercise", "Sets", "Wt. 1", "Reps.", "Wt. 2", "Reps.", "Wt. 3",
			"Reps.", "Wt. 4", "Reps.", "Wt. 5", "Reps.", "Wt. 6", "Reps.", "Notes" };
	/**
	 * Columns 3 to 15 are Double, the rest String; this split decides both the empty value (null
	 * or "") and whether input is parsed as a number.
	 */
	private Class[] columnClasses = { String.class, String.class, String.class, Double.class, Double.class, Double.class,
			Double.class, Double.class, Double.class, Double.class, Double.class, Double.class, Double.class,
			Double.class, Double.class, Double.class, String.class };
	/**
	 * Default pixel widths per column, used by layoutColumns when no valid saved layout exists.
	 */
	private int[] defaultWidths = { 22, 110, 170, 40, 50, 45, 50, 45, 50, 45, 50, 45, 50, 45, 50, 45, 200 };

	/**
	 * The methods here keep the table at this size; removal and insertion shift rows within it
	 * instead of changing the count.
	 */
	private int rowCount = 30;

	public WeightTableModel() {
		// Every row array must exist before clearRows writes into it.
		this.cells = new Object[this.rowCount][];
		for (int Y = 0; Y < this.rowCount; Y++)
		{
			this.cells[Y] = new Object[this.columnNames.length];
		}
		// The rows are numbered and emptied before setDataVector hands the array to the
		// superclass.
		clearRows();

		setDataVector(this.cells, this.columnNames);
	}

	/**
	 * Empties every row and fires one data-changed event so attached views redraw.
	 */
	public final void refresh() {
		clearRows();
		fireTableDataChanged();
	}

	private void clearRows() {
		for (int r = 0; r < this.rowCount; r++) {
			// Column 0 holds the 1-based row number as text, e.g. "1" for index 0.
			this.cells[r][0] = "" + (r + 1);
			for (int c = 1; c < this.columnNames.length; c++) {
				if (this.columnClasses[c] == Double.class) {
					this.cells[r][c] = null;
				}
				else {
					this.cells[r][c] = "";
				}
			}
		}
	}

	/**
	 * The same reset as one pass of clearRows; removeRow uses it for the freed last row and
	 * insertBlankRow for the opened gap.
	 */
	private void clearRow(int r) {
		this.cells[r][0] = "" + (r + 1);
		for (int c = 1; c < this.columnNames.length; c++) {
			if (this.columnClasses[c] == Double.class) {
				this.cells[r][c] = null;
			}
			else {
				this.cells[r][c] = "";
			}
		}
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		// JTable uses this to pick renderers and editors, so columns 3 to 15 get number handling.
		return this.columnClasses[columnIndex];
	}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		// Only the row-number column is locked.
		boolean isEditable = true;
		if (columnIndex == 0) {
			isEditable = false;
		}
		return isEditable;
	}

	@Override
	public final int getRowCount() {
		int rows = 0;
		// The null check covers calls made while cells is still unassigned, such as from the
		// DefaultTableModel constructor, which runs before this class's fields are set.
		if (this.cells != null) {
			rows = this.cells.length;
		}
		return rows;
	}

	@Override
	public final int getColumnCount() {
		return this.columnNames.length;
	}

	@Override
	public final String getColumnName(int columnIndex) {
		return this.columnNames[columnIndex];
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex) {
		return this.cells[rowIndex][columnIndex];
	}

	@Override
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		this.cells[rowIndex][columnIndex] = aValue;
		// One cell event per write; the bulk methods below fill cells directly and fire a single
		// data-changed event instead.
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	@Override
	public final void removeRow(int rowIndex) {
		// Indexes outside 0 to 29 are ignored. E.g. removing index 27 copies row 28 into 27 and
		// row 29 into 28, renumbers them, then clears 29.
		if (rowIndex < 0 || rowIndex >= this.rowCount) {
			return;
		}
		for (int r = rowIndex; r < this.rowCount - 1; r++) {
			this.cells[r][0] = "" + (r + 1);
			for (int c = 1; c < this.columnNames.length; c++) {
				this.cells[r][c] = this.cells[r + 1][c];
			}
		}
		clearRow(this.rowCount - 1);
		fireTableDataChanged();
	}

	public final void insertBlankRow(int rowIndex) {
		if (rowIndex < 0 || rowIndex >= this.rowCount) {
			return;
		}
		// The loop runs from the bottom up so each row is copied before it is overwritten; the
		// last row's old content is lost, e.g. inserting at 28 moves 28 into 29 and drops the old
		// 29.
		for (int r = this.rowCount - 1; r > rowIndex; r--) {
			this.cells[r][0] = "" + (r + 1);
			for (int c = 1; c < this.columnNames.length; c++) {
				this.cells[r][c] = this.cells[r - 1][c];
			}
		}
		clearRow(rowIndex);
		// The marker text in the muscle group column makes the row count as data, so exportRows
		// and usedRowCount keep it.
		this.cells[rowIndex][1] = "<--BlankLine-->";
		fireTableDataChanged();
	}

	public final void loadRows(String[][] rows, int fields) {
		// Starting from a cleared table means rows or fields not supplied end up empty.
		clearRows();
		if (rows != null) {
			// Only the first 30 rows are read; each supplied row needs at least fields entries,
			// and fields may be at most 16 since entry X lands in column X+1.
			int length = Math.min(rows.length, this.rowCount);
			for (int Y = 0; Y < length; Y++) {
				for (int X = 0; X < fields; X++) {
					// Text columns take the string as given; number columns take it parsed as a
					// Double, and a null or unparsable entry leaves the cell null.
					if (this.columnClasses[X + 1] == String.class) {
						if (rows[Y][X] != null)
							this.cells[Y][X + 1] = rows[Y][X];
					}
					else {
						try {
							if (rows[Y][X] != null)
								this.cells[Y][X + 1] = new Double(rows[Y][X]);
						}
						catch (NumberFormatException ex) {}
					}
				}
			}
		}
		fireTableDataChanged();
	}

	public final String[][] exportRows(int fields, boolean filledRows) {
		// Stays null when no row has data, and null is what the method then returns.
		String[][] rows = null;
		int rowCount = 0;
		for (int Y = 0; Y < this.cells.length; Y++) {
			if (rowHasData(Y)) {
				rowCount++;
			}
		}
		if (rowCount > 0) {
			// With filledRows true only rows with data are returned, packed together; with false
			// all 30 rows are returned by position, blank ones as empty strings.
			if (filledRows) {
				rows = new String[rowCount][];
			}
			else {
				rows = new String[this.cells.length][];
			}
			int cntr = 0;
			// When filledRows is false this stays true, so every row is exported.
			boolean useRow = true;
			for (int Y = 0; Y < this.cells.length; Y++) {
				if (filledRows) {
					useRow = rowHasData(Y);
				}
				if (useRow) {
					rows[cntr] = new String[fields];
					for (int X = 0; X < fields; X++) {
						if (this.cells[Y][X + 1] == null) {
							rows[cntr][X] = "";
						}
						else {
							// Number cells come out through Double.toString, e.g. 3 becomes "3.0".
							rows[cntr][X] = this.cells[Y][X + 1].toString();
						}
					}
					// If the exercise (index 1) is filled but sets (index 2) is blank, sets is
					// exported as "1"; this check reads indexes 1 and 2, so fields must be at
					// least 3.
					if (rows[cntr][1].trim().compareTo("") != 0 && rows[cntr][2].trim().compareTo("") == 0) {
						rows[cntr][2] = "1";
					}
					cntr++;
				}
			}
		}
		return rows;
	}

	/** Number of rows up to the last row with data. */
	public final int usedRowCount() {
		// Blank rows between filled ones are counted, e.g. data only in rows 0 and 4 gives 5; an
		// empty table gives 0.
		int count = 0;
		for (int Y = 0; Y < this.cells.length; Y++) {
			if (rowHasData(Y)) {
				count = Y + 1;
			}
		}
		return count;
	}

	/** The cells of the row as a TableRow, or null when rowIndex is below 0 (no row selected). */
	public final TableRow getTableRow(int rowIndex) {
		if (rowIndex < 0) {
			return null;
		}
		// Columns 1 to 16 map to the TableRow fields in model order, with weight and reps
		// alternating from column 4.
		TableRow row = new TableRow();
		row.group = cellText(rowIndex, 1);
		row.exercise = cellText(rowIndex, 2);
		row.sets = cellText(rowIndex, 3);
		row.weight1 = cellText(rowIndex, 4);
		row.reps1 = cellText(rowIndex, 5);
		row.weight2 = cellText(rowIndex, 6);
		row.reps2 = cellText(rowIndex, 7);
		row.weight3 = cellText(rowIndex, 8);
		row.reps3 = cellText(rowIndex, 9);
		row.weight4 = cellText(rowIndex, 10);
		row.reps4 = cellText(rowIndex, 11);
		row.weight5 = cellText(rowIndex, 12);
		row.reps5 = cellText(rowIndex, 13);
		row.weight6 = cellText(rowIndex, 14);
		row.reps6 = cellText(rowIndex, 15);
		row.notes = cellText(rowIndex, 16);
		return row;
	}

	private String cellText(int rowIndex, int columnIndex) {
		Object value = getValueAt(rowIndex, columnIndex);
		// An empty number cell reads as "", and a weight of 50 reads as "50.0".
		return value == null ? "" : value.toString();
	}

	/** Puts the values of the TableRow into the row; a number column takes a number or stays empty. */
	public final void setTableRow(TableRow row, int rowIndex) {
		// The order matches columns 1 to 16, so values[i] goes to column i+1.
		String[] values = { row.group, row.exercise, row.sets, row.weight1, row.reps1, row.weight2, row.reps2,
				row.weight3, row.reps3, row.weight4, row.reps4, row.weight5, row.reps5, row.weight6, row.reps6, row.notes };
		for (int i = 0; i < values.length; i++) {
			Object value = values[i];
			if (getColumnClass(i + 1) == Double.class) {
				try {
					// A blank or unparsable number clears the cell to null; a null value here
					// would fail at trim, while text columns store what they are given.
					value = values[i].trim().length() == 0 ? null : Double.valueOf(values[i]);
				}
				catch (NumberFormatException ex) {
					value = null;
				}
			}
			// Each write goes through setValueAt, so one cell event is fired per column, 16 in
			// all.
			setValueAt(value, rowIndex, i + 1);
		}
	}

	/** Copies the given rows to the main window's clipboard as weight training table rows. */
	public final void copyRows(int[] rowIndexes, int fields, MainWindow frame) {
		if (rowIndexes.length == 0) {
			return;
		}
		// The export covers all 30 rows by position, so rowIndexes are table indexes and a blank
		// row copies as empty strings; with no data at all nothing is copied.
		String[][] data = exportRows(fields, false);
		if (data == null) {
			return;
		}
		// A new ProgramData replaces whatever the clipboard held, and the rows go into its
		// reminder's cells in the order of rowIndexes.
		frame.clipboard = new ProgramData();
		frame.clipboard.name = "Weight Training Table Rows";
		frame.clipboard.reminder = new NutritionLabel();
		frame.clipboard.reminder.cells = new String[rowIndexes.length][];
		for (int i = 0; i < rowIndexes.length; i++) {
			frame.clipboard.reminder.cells[i] = data[rowIndexes[i]];
		}
		frame.setPasteState("Paste " + frame.clipboard.name, true, true);
	}

	/**
	 * Inserts the pasted rows before rowIndex: at the top when rowIndex is below 0, after the
	 * last row with data when rowIndex lies below it. Empty rows above that row stay in place;
	 * rows pushed past the end of the table are dropped.
	 */
	public final void pasteRows(String[][] pasted, int rowIndex, int fields) {
		// On an empty table rows is null, but used is then 0, so rows is never read.
		String[][] rows = exportRows(fields, false);
		int used = usedRowCount();
		Vector all = new Vector(this.rowCount);
		for (int Y = 0; Y < used; Y++) {
			all.addElement(rows[Y]);
		}
		if (rowIndex < 0) {
			rowIndex = 0;
		}
		// This clamp is what places a paste below the data right after the last filled row, e.g.
		// with 5 rows in use and rowIndex 12 the paste starts at index 5.
		if (rowIndex > all.size()) {
			rowIndex = all.size();
		}
		for (int i = 0; i < pasted.length; i++) {
			all.insertElementAt(pasted[i], rowIndex + i);
		}
		// E.g. 28 rows in use plus 4 pasted make 32 entries, and only the first 30 are loaded.
		String[][] newRows = new String[Math.min(all.size(), this.rowCount)][];
		for (int i = 0; i < newRows.length; i++) {
			newRows[i] = (String[]) all.elementAt(i);
		}
		// loadRows clears the table first, so the blank rows after the last used one, which were
		// never collected, come back empty.
		loadRows(newRows, fields);
	}

	/** Puts the table's columns in the order and widths saved in the settings, or in the default ones. */
	public final void layoutColumns(JTable table, UserProfile settings) {
		int columnCount = this.columnNames.length;
		// The saved order and widths are read as strings from the profile's weightTimeCounts and
		// weightTimeWeights vectors.
		Vector order = settings.weightTimeCounts;
		Vector widths = settings.weightTimeWeights;
		int[] columnOrder = new int[columnCount];
		int[] columnWidths = new int[columnCount];
		for (int i = 0; i < columnCount; i++) {
			columnOrder[i] = i;
			columnWidths[i] = this.defaultWidths[i];
		}
		// Saved values are used only when both vectors exist and hold exactly 17 entries. An entry
		// that does not parse keeps its default, and a bad order entry also leaves that column's
		// width at its default, since the width is parsed second.
		if (order != null && widths != null && order.size() == columnCount && widths.size() == columnCount) {
			for (int i = 0; i < columnCount; i++) {
				try {
					columnOrder[i] = Integer.parseInt((String) order.elementAt(i));
					columnWidths[i] = Integer.parseInt((String) widths.elementAt(i));
				}
				catch (NumberFormatException ex) {
				}
			}
		}
		MealProgramDialog.applyColumnLayout(table, columnOrder, columnWidths);
	}

	/**
	 * Column 0 is skipped, so a row number alone never counts as data; a non-null number cell or a
	 * text cell that is not blank after trimming does.
	 */
	private boolean rowHasData(int rowIndex) {
		boolean hasData = false;
		for (int c = 1; c < this.columnNames.length; c++) {
			if (this.columnClasses[c] == Double.class) {
				if (this.cells[rowIndex][c] != null) {
					return true;
				}
				continue;
			}
			if (this.cells[rowIndex][c].toString().trim().compareTo("") != 0) {
				return true;
			}
		}
		return hasData;
	}
}
