/*
 * On an action, calls openExerciseEditor on the dialog's parent window, then reloads the dialog's
 * group names from the library and refreshes its exercise list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

final class ReloadComboListener implements ActionListener {
	private InputWizardDialog owner;

	ReloadComboListener(InputWizardDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		InputWizardDialog dialog;
		(dialog = owner).parentWindow.openExerciseEditor();
		dialog.groupNames = dialog.library.exercises.getEmptyGroupNames();
		// The group names are read after the editor call, and a new model built from them replaces
		// the combo's old one.
		dialog.groupCombo.setModel(new DefaultComboBoxModel<String>(dialog.groupNames));
		dialog.refreshExerciseList();
	}
}
