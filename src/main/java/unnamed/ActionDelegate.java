/*
 * Sends each action event, such as a button press, to the meal program dialog so that it saves the
 * current program.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionDelegate implements ActionListener {
			
			private MealProgramDialog panel;
			
			ActionDelegate(MealProgramDialog mealDialog) {
				Objects.requireNonNull(mealDialog);
				panel = mealDialog;
			}
			
			@Override
			public final void actionPerformed(ActionEvent event) {
				panel.saveProgram();
			}
			
		}
