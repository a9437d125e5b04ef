package unnamed;

import javax.swing.table.DefaultTableModel;

public final class WeightTableModel extends DefaultTableModel {
	private Object[][] cells;
	private String[] columnNames = { "#", "Muscle Group", "Exercise", "Sets", "Wt. 1", "Reps.", "Wt. 2", "Reps.", "Wt. 3",
			"Reps.", "Wt. 4", "Reps.", "Wt. 5", "Reps.", "Wt. 6", "Reps.", "Notes" };
	private Class[] columnClasses = { String.class, String.class, String.class, Double.class, Double.class, Double.class,
			Double.class, Double.class, Double.class, Double.class, Double.class, Double.class, Double.class,
			Double.class, Double.class, Double.class, String.class };

	private int rowCount = 30;

	public WeightTableModel() {
		this.cells = new Object[this.rowCount][];
		for (int Y = 0; Y < this.rowCount; Y++)
		{
			this.cells[Y] = new Object[this.columnNames.length];
		}
		clearRows();

		setDataVector(this.cells, this.columnNames);
	}

	public final void refresh() {
		clearRows();
		fireTableDataChanged();
	}

	private void clearRows() {
		for (int r = 0; r < this.rowCount; r++) {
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
		return this.columnClasses[columnIndex];
	}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		boolean isEditable = true;
		if (columnIndex == 0) {
			isEditable = false;
		}
		return isEditable;
	}

	@Override
	public final int getRowCount() {
		int rows = 0;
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
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	@Override
	public final void removeRow(int rowIndex) {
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
		for (int r = this.rowCount - 1; r > rowIndex; r--) {
			this.cells[r][0] = "" + (r + 1);
			for (int c = 1; c < this.columnNames.length; c++) {
				this.cells[r][c] = this.cells[r - 1][c];
			}
		}
		clearRow(rowIndex);
		this.cells[rowIndex][1] = "<--BlankLine-->";
		fireTableDataChanged();
	}

	public final void loadRows(String[][] rows, int fields) {
		clearRows();
		if (rows != null) {
			int length = Math.min(rows.length, this.rowCount);
			for (int Y = 0; Y < length; Y++) {
				for (int X = 0; X < fields; X++) {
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
		String[][] rows = null;
		int rowCount = 0;
		for (int Y = 0; Y < this.cells.length; Y++) {
			if (rowHasData(Y)) {
				rowCount++;
			}
		}
		if (rowCount > 0) {
			if (filledRows) {
				rows = new String[rowCount][];
			}
			else {
				rows = new String[this.cells.length][];
			}
			int cntr = 0;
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
							rows[cntr][X] = this.cells[Y][X + 1].toString();
						}
					}
					if (rows[cntr][1].trim().compareTo("") != 0 && rows[cntr][2].trim().compareTo("") == 0) {
						rows[cntr][2] = "1";
					}
					cntr++;
				}
			}
		}
		return rows;
	}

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
