/*
 * Each action event calls openNutrition on the stored MainWindow and nothing else;
 * Objects.requireNonNull makes a null owner fail when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/*Opens the nutrition manager.*/
final class ActionOpenNutritionHandler implements ActionListener{
	private MainWindow owner;
	ActionOpenNutritionHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.openNutrition();
	}
}
