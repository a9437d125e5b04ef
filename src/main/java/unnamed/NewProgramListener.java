/*
 * Starts a new program. The dialog's unsaved-changes check runs first, then a confirm dialog is
 * shown, and the editor is cleared only when that dialog reports result 1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NewProgramListener implements ActionListener {
			
			private MealProgramDialog panel;
			
			NewProgramListener(MealProgramDialog mealDialog) {
				Objects.requireNonNull(mealDialog);
				panel = mealDialog;
			}
			
			@Override
			public final void actionPerformed(ActionEvent event) {
				MealProgramDialog panel;
				// When the save check returns false, no confirm dialog appears and the editor
				// keeps its contents.
				if ((panel = this.panel).confirmSaveChanges()) {
					final ConfirmDialog dialog;
					(dialog = new ConfirmDialog(panel.mainWindow, "Create New Program", "<html><b>Create new program? Start by adding a program name. When you finish editing this program, click \"Add\".</b></html>")).setVisible(true);
					if (dialog.result == 1) {
						panel.clearEditor();
					}
				}
			}
			
		}
