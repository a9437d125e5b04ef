package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Removes the selected row from the grid table.
 */
final class RemoveRowListener implements ActionListener {
	private ActionPanel owner;
	
	RemoveRowListener(final ActionPanel owner) {
		super();
		Objects.requireNonNull(owner);
		
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		final ActionPanel parent = (ActionPanel)(owner);
		int selectedRow = -1;                                             // Table row number
		
		// Determine row currently selected in table
		if ((selectedRow = parent.table.getSelectedRow()) >= 0) {
			parent.gridTable.removeRow(selectedRow);
		}
	}
}
