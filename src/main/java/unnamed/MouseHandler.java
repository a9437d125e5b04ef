/*
 * Connects mouse activity on the meal table to the meal program dialog. Presses and releases both
 * go to the dialog's shared handler, a click resyncs the input wizard's row spinner, and entering
 * shows the main window's crosshair cursor.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class MouseHandler extends MouseAdapter {
			
			private MealProgramDialog panel;
			
			MouseHandler(MealProgramDialog mealDialog) {
				super();
				Objects.requireNonNull(mealDialog);
				panel = mealDialog;
			}
			
			@Override
			public final void mouseClicked(MouseEvent event) {
				MealProgramDialog panel;
				// The wizard is only present while it is open, so a click with no wizard does
				// nothing.
				if ((panel = this.panel).inputWizard != null) {
					panel.inputWizard.syncRowSpinner();
				}
			}
			
			@Override
			public final void mouseEntered(MouseEvent event) {
				MealProgramDialog panel;
				(panel = this.panel).mealTable.setCursor(panel.mainWindow.crosshairCursor);
			}
			
			@Override
			public final void mouseExited(MouseEvent event) {
				MealProgramDialog panel = this.panel;
			}
			
			@Override
			public final void mousePressed(MouseEvent event) {
				MealProgramDialog panel = this.panel;
				panel.handleMouseEvent(event);
			}
			
			@Override
			public final void mouseReleased(MouseEvent event) {
				MealProgramDialog panel = this.panel;
				panel.handleMouseEvent(event);
			}
			
		}
