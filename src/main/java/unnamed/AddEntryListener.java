package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Listener responsible for adding a default entry to the table.
 */
final class AddEntryListener implements ActionListener {
	private ActionPanel owner;

	AddEntryListener(final ActionPanel owner) {
		super();
		Objects.requireNonNull(owner);
		
		this.owner = owner;
	}

	/**
	 * Adds default entry rows to the grid table.
	 */
	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		final ActionPanel parent = (ActionPanel)(owner);
		final GridSpec defaultGrid = new GridSpec();
		final int colCount = defaultGrid.columnCount;
		final Object[][] rowData = defaultGrid.cells;
			
		parent.gridTable.addRows(rowData, colCount);
	}
}
