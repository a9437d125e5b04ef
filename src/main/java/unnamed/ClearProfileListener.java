/*
 * Blanks the weight, time and calorie text fields of a CalorieCalculatorDialog when an action
 * fires; it does not recalculate or change any other field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearProfileListener implements ActionListener
{
	private CalorieCalculatorDialog profile;

	ClearProfileListener(CalorieCalculatorDialog profile)
	{
		Objects.requireNonNull(profile);
		this.profile = profile;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		profile.poundsField.setText("");
		profile.kilogramsField.setText("");
		profile.hoursField.setText("");
		profile.minutesField.setText("");
		profile.secondsField.setText("");
		profile.caloriesField.setText("");
	}
}
