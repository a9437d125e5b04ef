/*
 * Empties the age, pound and kilogram weight, centimeter height and calorie text fields of the
 * owner dialog, then calls its loadProfile once the fields are blank; the feet, inches and
 * activity combos are not touched here.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearInputsListener implements ActionListener
{
	private CaloriesCalculatorDialog owner;

	ClearInputsListener(final CaloriesCalculatorDialog owner)
	{
		this.owner = Objects.requireNonNull(owner);
	}

	@Override
	public final void actionPerformed(final ActionEvent ev)
	{
		owner.ageField.setText("");
		owner.weightPoundsField.setText("");
		owner.weightKgField.setText("");
		owner.heightCmField.setText("");
		owner.caloriesField.setText("");
		owner.loadProfile();
	}
}
