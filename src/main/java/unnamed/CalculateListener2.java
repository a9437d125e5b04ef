/*
 * Computes a metabolic-rate figure from a BmrDialog's age, weight and height inputs when an action
 * fires, and writes it into bmrField with two decimals. The dialog's isEnglish flag chooses pound
 * and feet/inch inputs or kilogram and centimeter inputs. Its ready flag, which GenderListener
 * sets, chooses one of two coefficient sets.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CalculateListener2 implements ActionListener {
	
	private BmrDialog form;
	
	CalculateListener2(BmrDialog f) {
		if (f == null)
			throw new NullPointerException();
		
		form = f;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		
		double age = form.valueParser.parseDouble(form.ageField.getText());
		
		double weight;
		double height;
		
		if (form.isEnglish) {
			// pounds and inches
			weight = form.valueParser.parseDouble(form.poundsField.getText());
			
			double feet = form.valueParser.parseDouble((String)form.feetCombo.getSelectedItem());
			
			// Feet are turned into inches so that both unit systems give the formula a single
			// height value; for example, 5 ft and 10 in give 70.
			height = feet * 12.0 + form.valueParser.parseDouble((String)form.inchesCombo.getSelectedItem());
		} else {
			// kilograms and centimeters
			weight = form.valueParser.parseDouble(form.kgField.getText());	
			height = form.valueParser.parseDouble(form.cmField.getText());
		}
		
		String messageText = null;
		// Only the first zero is reported, checked in the order age, weight, height. Negative
		// values pass this check.
		if (age == 0) {
			messageText = "<html><b>Cannot perform calculation. Must enter a non-zero value for age.</b></html>";
		} else if (weight == 0) {
			messageText = "<html><b>Cannot perform calculation. Must enter a non-zero value for weight.</b></html>";
		} else if (height == 0) {
			messageText = "<html><b>Cannot perform calculation. Must enter a non-zero value for height.</b></html>";
		}
		
		if (messageText != null) {
			// display a popup with the message
			(new ConfirmationDialog(form.appContext, "Message", false, messageText)).setVisible(true);
			return;
		}
		
		double bmr = 0.0;
		
		if (form.ready) {
			
			if (form.isEnglish) {
				
				bmr = 66.0 + weight * 6.23 + height * 12.7 - age * 6.8;
			} else {
				
				bmr = 66.0 + weight * 13.7 + height * 5.0 - age * 6.8;
			}
		} else {
			
			if (form.isEnglish) {
				
				bmr = 655.0 + weight * 4.35 + height * 4.7 - age * 4.7;
			} else {
				
				bmr = 655.0 + weight * 9.6 + height * 1.8 - age * 4.7;
			}
		}
		
		// Results outside the range (0, 5000] are replaced by zero before display.
		if ((bmr <= 0) || (bmr > 5000.0)) {
			bmr = 0.0;
		}
		
		// Rounds to hundredths: 1234.567 becomes 123456.7, then 123457, then 1234.57.
		bmr = (Math.round(bmr * 100)) / 100.0;
		
		form.bmrField.setText(form.valueParser.formatFixed(bmr, 2));
	}
}
