/*
 * Handles an action by refreshing the journal panel, opening an "Edit Splits" panel on the
 * calculator's current splits and meal log, and then storing a freshly built GridSpec, filled from
 * the panel's cell editor, as the calculator's splits.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EditSplitsListener implements ActionListener {
    private Calculator form;

    EditSplitsListener(Calculator calc) {
        Objects.requireNonNull(calc);
        this.form = calc;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Calculator calc = this.form;
        // Edit Splits
        calc.mainWindow.journalPanel.refresh();
        ActionPanel panel = new ActionPanel(calc.mainWindow, calc.dataStore.mealLog, "Edit Splits", calc.splits);
        panel.setVisible(true);
        GridSpec grid = new GridSpec();
        // The column count passed to editCells comes from the new GridSpec, not from the previous
        // calc.splits.
        grid.cells = panel.cellEditor.editCells(grid.columnCount, true);
        calc.splits = grid;
    }
}
