/*
 * Reads age, weight and height from the owner dialog when its action fires, reports the first zero
 * value in a message dialog, and otherwise turns the inputs into a daily calorie figure. A base
 * rate comes from one of four formulas chosen by the owner's isMale and isEnglish flags, is
 * multiplied by an activity factor, and is written to the calories field with two decimals. A
 * rejected input returns early and leaves the calories field as it was.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CalorieCalculateListener implements ActionListener
{
	private CaloriesCalculatorDialog owner;

	CalorieCalculateListener(final CaloriesCalculatorDialog owner)
	{
		this.owner = Objects.requireNonNull(owner);
	}

	@Override
	public final void actionPerformed(final ActionEvent ev)
	{
		double age = owner.converter.parseDouble(owner.ageField.getText());
		double weight = 0, feet = 0, inches = 0;
		// English mode combines the feet and inches combos into one count, e.g. 5 ft and 10 in
		// give 5*12 + 10 = 70; metric mode puts centimeters in the same inches variable, so each
		// formula below must use coefficients for its own branch's unit.
		if(owner.isEnglish)
		{
			weight = owner.converter.parseDouble(owner.weightPoundsField.getText());
			feet = owner.converter.parseDouble((String)owner.feetCombo.getSelectedItem());
			inches = owner.converter.parseDouble((String)owner.inchesCombo.getSelectedItem());
			// total height in inches
			inches = feet * 12.0 + inches;
		}
		else
		{
			weight = owner.converter.parseDouble(owner.weightKgField.getText());
			// height in centimeters
			inches = owner.converter.parseDouble(owner.heightCmField.getText());
		}
		String message = null;
		if(age == 0)
		{
			message = "<html><b>Cannot perform calculation. Must enter a non-zero value for age.</b></html>";
		}
		else if(weight == 0)
		{
			message = "<html><b>Cannot perform calculation. Must enter a non-zero value for weight.</b></html>";
		}
		else if(inches == 0)
		{
			message = "<html><b>Cannot perform calculation. Must enter a non-zero value for height.</b></html>";
		}
		if(message != null)
		{
			ConfirmationDialog cd = new ConfirmationDialog(owner.mainFrame, "Message", false, message);
			cd.setVisible(true);
			return;
		}
		double bmr = 0;
		if(owner.isMale)
		{
			// male english
			if(owner.isEnglish)
				bmr = 66.0 + 6.23*weight + 12.7*inches - 6.8*age;
			// male metric
			else
				bmr = 66.0 + 13.7*weight + 5.0*inches - 6.8*age;
		}
		// female
		else
		{
			// female english
			if(owner.isEnglish)
				bmr = 655.0 + 4.35*weight + 4.7*inches - 4.7*age;
			// female metric
			else
				bmr = 655.0 + 9.6*weight + 1.8*inches - 4.7*age;
		}
		// A base rate outside (0, 5000] becomes 0, so every activity factor below also yields 0.
		if(bmr <= 0 || bmr > 5000)
			bmr = 0;
		double tdee = 0.0;
		String activity = (String)owner.activityCombo.getSelectedItem();
		// light exercise
		if(activity.equals("Light"))
			tdee = bmr * 1.375;
		// moderate exercise
		else if(activity.equals("Moderate"))
			tdee = bmr * 1.55;
		// heavy exercise
		else if(activity.equals("Heavy"))
			tdee = bmr * 1.725;
		// extremely heavy exercise
		else if(activity.equals("Extremely Heavy"))
			tdee = bmr * 1.9;
		// any other activity level
		else
			tdee = bmr * 1.2;
		// round to two decimals
		tdee = Math.round(tdee * 100.0);
		// Example: 2345.678 * 100 = 234567.8, rounded to 234568, divided back to 2345.68.
		tdee /= 100.0;
		owner.caloriesField.setText(owner.converter.formatFixed(tdee, 2));
	}
}
