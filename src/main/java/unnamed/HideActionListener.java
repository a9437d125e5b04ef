/*
 * Hides the panel it was built with whenever an action fires, such as a click on that panel's
 * close button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
	Capture the close button action, hide the panel.
**/
final class HideActionListener implements ActionListener {

	private NutritionChartPanel owner = null;

	HideActionListener(NutritionChartPanel owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.setVisible(false);
	}

}
