/*
 * Computes a body-fat percentage from the measurements in a BodyFatDialog each time an action
 * fires. The tape formula is used when the first tab is selected, and the skinfold (caliper)
 * formula otherwise. Each path reads the dialog's fields through its formatter, reports the first
 * missing value in a ConfirmationDialog and stops, and converts English units to metric. It then
 * applies the formula and hands the rounded result and the sex flag to showResult.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CalculateListener3 implements ActionListener
{
	private BodyFatDialog frame;

	CalculateListener3(BodyFatDialog frame)
	{
		Objects.requireNonNull(frame);
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// getSelectedIndex returns -1 when no tab is selected, so using <= 0 makes the tape method
		// the default.
		if (frame.tabs.getSelectedIndex() <= 0) {
			/* Tape Method */
			boolean male = ((String)frame.tapeSexBox.getSelectedItem()).equals("Male");
			boolean english = ((String)frame.tapeUnitsBox.getSelectedItem()).equals("English");
			double neck = frame.formatter.parseDouble(frame.tapeNeckField.getText());
			double waist = frame.formatter.parseDouble(frame.tapeWaistField.getText());
			double abdomen = frame.formatter.parseDouble(frame.tapeAbdomenField.getText());
			double hip = frame.formatter.parseDouble(frame.tapeHipField.getText());
			double height;
			if (english) {
				double heightft = frame.formatter.parseDouble((String)frame.tapeHeightFtBox.getSelectedItem());
				double heightin = frame.formatter.parseDouble((String)frame.tapeHeightInBox.getSelectedItem());
				// Feet and inches become centimetres: 5 ft 10 in gives (60 + 10) * 2.540010 =
				// 177.80 cm.
				height  = (heightft * 12 + heightin) * 2.540010;
				// The circumferences are converted too, so the formulas below always receive
				// centimetres; in metric mode they are used as typed.
				neck   *= 2.540010;
				waist  *= 2.540010;
				abdomen *= 2.540010;
				hip    *= 2.540010;
			}
			else
				height = frame.formatter.parseDouble(frame.tapeHeightCmField.getText());
			String error = null;
			// Only the first failing check is reported. Waist is checked only for men, and abdomen
			// and hip only for women, matching the fields each formula below uses.
			if (height == 0.0)
				error = "<html><b>Must enter a non-zero value for height.</b></html>";
			else if (neck == 0.0)
				error = "<html><b>Must enter a non-zero value for neck size.</b></html>";
			else if (male && waist == 0.0)
				error = "<html><b>Must enter a non-zero value for waist size at navel.</b></html>";
			else if (!male && abdomen == 0.0)
				error = "<html><b>Must enter a non-zero value for abdomen at narrowest point.</b></html>";
			else if (!male && hip == 0.0)
				error = "<html><b>Must enter a non-zero value for hip size at widest point.</b></html>";
			if (error != null) {
				new ConfirmationDialog(frame.mainFrame, "Error", false, error).setVisible(true);
				return;
			}
			double bodyfat;
			// The bracketed term is a density estimate from log10 of the girth difference and of
			// height; 495 / density - 450 turns it into a percentage.
			if (male)
				bodyfat = 495.0 / (1.0324 - 0.19077 * BodyFatDialog.log10(waist - neck) + 0.15456 * BodyFatDialog.log10(height)) - 450.0;
			else
				bodyfat = 495.0 / (1.29579 - 0.35004 * BodyFatDialog.log10(abdomen + hip - neck) + 0.22100 * BodyFatDialog.log10(height)) - 450.0;
			// Results at or below zero, or above 200, are shown as 0.
			if (bodyfat <= 0.0 || bodyfat > 200.0) {
				bodyfat = 0.0;
			}
			// Rounds to two decimals: 18.456 becomes 1845.6, then 1846, then 18.46.
			frame.showResult(Math.round(bodyfat * 100.0) / 100.0, male);
		}
		else {
			/* Caliper Method */
			double age = frame.formatter.parseDouble(frame.ageField.getText());
			boolean male = ((String)frame.caliperSexBox.getSelectedItem()).equals("Male");
			boolean english = ((String)frame.caliperUnitsBox.getSelectedItem()).equals("English");
			boolean threesite = frame.threeSiteRadio.isSelected();
			double tricep = frame.formatter.parseDouble(frame.tricepField.getText());
			double abdominal = frame.formatter.parseDouble(frame.caliperAbdominalField.getText());
			double chest = frame.formatter.parseDouble(frame.chestField.getText());
			double thigh = frame.formatter.parseDouble(frame.thighField.getText());
			double subiliac = frame.formatter.parseDouble(frame.suprailiacField.getText());
			double midaxillary = frame.formatter.parseDouble(frame.midaxillaryField.getText());
			double subscapular = frame.formatter.parseDouble(frame.subscapularField.getText());
			String error = null;
			// Age must lie in the range 1 to 120 inclusive before any skinfold is checked.
			if (age < 1.0 || age > 120.0)
				error = "<html><b>Must enter a valid age.</b></html>";
			else if (threesite && male) {
				// Three-site men need chest, abdominal and thigh; three-site women need tricep,
				// suprailiac and thigh.
				if (chest == 0.0 | abdominal == 0.0 | thigh == 0.0)
					error = "<html><b>Must enter non-zero value for chest, abdominal and thigh.</b></html>";
			}
			else if (threesite && !male) {
				if (tricep == 0.0 | subiliac == 0.0 | thigh == 0.0)
					error = "<html><b>Must enter non-zero value for thigh, tricep and suprailiac.</b></html>";
			}
			else if (!threesite) {
				// Since | binds tighter than ||, the whole condition is true if any one of the
				// seven values is zero.
				if (tricep == 0.0 | abdominal == 0.0 | subiliac == 0.0
				 || chest    == 0.0 | thigh    == 0.0 | subscapular == 0.0
				 || midaxillary == 0.0)
					error = "<html><b>Must enter a non-zero value for all seven caliper fields.</b></html>";
			}
			if (error != null) {
				new ConfirmationDialog(frame.mainFrame, "Error", false, error).setVisible(true);
				return;
			}
			double sum;
			if (threesite) {
				if (male)
					sum = abdominal + chest + thigh;
				else
					sum = tricep + thigh + subiliac;
			}
			else
				sum = tricep + abdominal + chest + thigh + subiliac + midaxillary + subscapular;
			// Multiplying by 25.4001 converts the skinfold sum from inches to millimetres.
			if (english)
				sum *= 25.4001;
			double density;
			// Density is a quadratic in the skinfold sum minus an age term, with separate
			// coefficients for each sex and site count.
			if (male) {
				if (threesite)
					density = 1.10938 - 0.0008267 * sum + 0.0000016 * (sum * sum) - 0.0002574 * age;
				else
					density = 1.11200 - 0.00043499 * sum + 0.00000055 * (sum * sum) - 0.00028826 * age;
			}
			else {
				if (threesite)
					density = 1.0994921 - 0.0009929 * sum + 0.0000023 * (sum * sum) - 0.0001392 * age;
				else
					density = 1.09700 - 0.00046971 * sum + 0.00000056 * (sum * sum) - 0.00012828 * age;
			}
			// For example, a density of 1.05 gives (4.7143 - 4.5) * 100 = 21.43 percent.
			double bodyfat = (4.95 / density - 4.5) * 100.0;
			if (bodyfat <= 0.0 || bodyfat > 200.0) {
				bodyfat = 0.0;
			}
			frame.showResult(Math.round(bodyfat * 100.0) / 100.0, male);
		}
	}
}
