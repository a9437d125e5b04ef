/*
 * Passes each key press from the component it listens to on to the meal program dialog, which
 * decides how to react.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class KeyForwarder extends KeyAdapter {
			
			private MealProgramDialog panel;
			
			KeyForwarder(MealProgramDialog mealDialog) {
				super();
				Objects.requireNonNull(mealDialog);
				panel = mealDialog;
			}
			
			@Override
			public final void keyPressed(KeyEvent event) {
				panel.handleKeyPress(event);
			}
			
		}
