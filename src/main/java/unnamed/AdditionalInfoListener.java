/*
 * Handles an action by refreshing the main window's journal panel and then opening a dialog titled
 * "Additional Information" on the calculator's workout data, storing the dialog's result back into
 * the calculator.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AdditionalInfoListener implements ActionListener {
    private Calculator form;

    AdditionalInfoListener(Calculator calc) {
        Objects.requireNonNull(calc);
        this.form = calc;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Calculator calc = this.form;
        calc.mainWindow.journalPanel.refresh();
        // Show the additional information dialog and keep its result
        WorkoutEditDialog dialog = new WorkoutEditDialog(calc.mainWindow, calc.dataStore, calc.workoutData, !calc.readOnly, "Additional Information");
        dialog.setVisible(true);
        // The assignment is unconditional, so whatever the dialog returns replaces the
        // calculator's workout data.
        calc.workoutData = dialog.getWorkoutData();
    }
}
