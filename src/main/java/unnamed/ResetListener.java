/*
 * Runs the CalorieCalculatorDialog's calculate method on every action; this listener clears no
 * fields itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ResetListener implements ActionListener
{
	private CalorieCalculatorDialog profile;

	ResetListener(CalorieCalculatorDialog profile)
	{
		Objects.requireNonNull(profile);
		this.profile = profile;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		profile.calculate();
	}
}
