/*
 * Builds a TableRow from the wizard dialog's form fields and hands it to the dialog's row store
 * for the row chosen in the spinner. If the store rejects it, a message dialog is shown and
 * nothing else changes. If the store accepts it, the spinner moves on to the next row so the form
 * can fill rows one after another.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ApplyRowListener2 implements ActionListener {
	private InputWizardDialog owner;

	ApplyRowListener2(InputWizardDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		int row;
		InputWizardDialog dialog;
		// The spinner counts from 1 and the store from 0, so a spinner value of 3 targets row
		// index 2.
		row = ((Integer) (dialog = owner).tableRowSpinner.getValue()).intValue() - 1;
		WeightRowStore rowStore = dialog.rowStore;
		InputWizardDialog inputDialog = dialog;

		TableRow row2;
		(row2 = new TableRow()).group = inputDialog.groupCombo.getSelectedItem().toString();
		row2.exercise = inputDialog.exerciseCombo.getSelectedItem().toString();
		row2.sets = inputDialog.setsField.getText();
		row2.notes = inputDialog.notesField.getText();
		row2.weight1 = inputDialog.weightField1.getText();
		row2.weight2 = inputDialog.weightField2.getText();
		row2.weight3 = inputDialog.weightField3.getText();
		row2.weight4 = inputDialog.weightField4.getText();
		row2.weight5 = inputDialog.weightField5.getText();
		row2.weight6 = inputDialog.weightField6.getText();
		row2.reps1 = inputDialog.repField1.getText();
		row2.reps2 = inputDialog.repField2.getText();
		row2.reps3 = inputDialog.repField3.getText();
		row2.reps4 = inputDialog.repField4.getText();
		row2.reps5 = inputDialog.repField5.getText();
		row2.reps6 = inputDialog.repField6.getText();
		// A false result is taken to mean no row was selected, so the spinner is left where it is.
		if (!rowStore.applyRow(row2, row)) {
			new ConfirmationDialog(dialog.parentWindow, "Message", false, "<html><b>" +
					"You must select a row in the weight table before using Apply." + "</b></html>")
							.setVisible(true);
			return;
		}
		// row + 2 is the next row's 1-based number, so spinner 5 (index 4) becomes 6; the bound
		// keeps the new value at 30 or less, and at index 29 the spinner stays put.
		if (row < 29) {
			dialog.tableRowSpinner.setValue(new Integer(row + 2));
		}
	}
}
