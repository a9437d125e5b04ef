/*
 * Lets the input wizard select, read and write weight-table rows by zero-based index; the wizard
 * shows an error when applyRow returns false.
 */
package unnamed;

public interface WeightRowStore {
	public int getRowCount();

	public TableRow getRow();

	public void setRowSelected(int row, boolean suppressEvent);

	public boolean applyRow(TableRow row, int targetRow);
}
