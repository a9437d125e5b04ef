/*
 * Copies the input wizard's entries into the calculator panel and then closes the wizard. The
 * field texts are first gathered into one InputSettings row, so every calculator field is set from
 * the same snapshot. The wizard is hidden and disposed only after the copy is done.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ApplyEditListener implements ActionListener {
			
			private InputWizard frame;
			
			ApplyEditListener(InputWizard wizard) {
				Objects.requireNonNull(wizard);
				frame = wizard;
			}
			
			@Override
			public final void actionPerformed(ActionEvent event) {
				InputWizard frame;
				boolean modified = (frame = this.frame).modified;
		        Calculator calculator = frame.calculator;
				InputWizard wizard = frame;
		        final InputSettings sourceRow;
		        (sourceRow = new InputSettings()).distance = wizard.distanceField.getText();
		        sourceRow.timeHours = wizard.timeHoursField.getText();
		        sourceRow.timeMinutes = wizard.timeMinutesField.getText();
		        sourceRow.timeSeconds = wizard.timeSecondsField.getText();
		        sourceRow.paceHours = wizard.paceHoursField.getText();
		        sourceRow.paceMinutes = wizard.paceMinutesField.getText();
		        sourceRow.paceSeconds = wizard.paceSecondsField.getText();
		        sourceRow.speed = wizard.speedField.getText();
		        // A combo with no selection gives null, which is turned into an empty string so
		        // the route passed to the calculator's combo is never null.
		        if ((sourceRow.route = (String)wizard.routeCombo.getSelectedItem()) == null) {
		            sourceRow.route = "";
		        }
		        NumberFormats sessionState = wizard.sessionState;
		        // The metres value is the parsed distance times 2000, rounded to an int. For
		        // example "1.5" gives 3000 and "0.25" gives 500.
		        sourceRow.distanceMeters = Integer.toString((int)Math.round(NumberFormats.parseDouble(wizard.distanceField.getText()) * 2000.0));
				Calculator panel = calculator;
		        calculator.distanceField.setText(sourceRow.distance);
		        panel.distanceMetersField.setText(sourceRow.distanceMeters);
		        panel.timeHoursField.setText(sourceRow.timeHours);
		        panel.timeMinutesField.setText(sourceRow.timeMinutes);
		        panel.timeSecondsField.setText(sourceRow.timeSeconds);
		        panel.paceHoursField.setText(sourceRow.paceHours);
		        panel.paceMinutesField.setText(sourceRow.paceMinutes);
		        panel.paceSecondsField.setText(sourceRow.paceSeconds);
		        panel.speedField.setText(sourceRow.speed);
		        panel.routeCombo.setSelectedItem(sourceRow.route);
				// Hiding comes before dispose, and both run only after every calculator field has
				// been set.
				frame.setVisible(false);
				frame.dispose();
			}
			
		}
