/*
 * Solves distance, time and pace from the wizard's fields. Whichever of the three is zero is
 * derived from the other two, and then all three plus speed are written back in formatted form.
 * Time and pace are each read as hours, minutes and seconds and combined into seconds. If fewer
 * than two values are non-zero, a message dialog is shown and no field is changed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.JTextField;

final class RecalcListener implements ActionListener {
			
			private InputWizard frame;
			
			RecalcListener(InputWizard wizard) {
				Objects.requireNonNull(wizard);
				frame = wizard;
			}
			
			@Override
			public final void actionPerformed(ActionEvent event) {
				InputWizard frame = this.frame;
		        int emptyCount = 0;
		        NumberFormats sessionState = frame.sessionState;
		        double distance = NumberFormats.parseDouble(frame.distanceField.getText());
		        NumberFormats sessionState2 = frame.sessionState;
		        final int timeHours = NumberFormats.parseInt(frame.timeHoursField.getText());
		        NumberFormats sessionState3 = frame.sessionState;
		        // Hours and minutes are combined in int arithmetic before widening, so 1 h 5 m
		        // gives 3900 seconds.
		        final double timeUpToMinutes = timeHours * 3600 + NumberFormats.parseInt(frame.timeMinutesField.getText()) * 60;
		        NumberFormats sessionState4 = frame.sessionState;
		        double totalTime = timeUpToMinutes + NumberFormats.parseInt(frame.timeSecondsField.getText());
		        NumberFormats sessionState5 = frame.sessionState;
		        final int paceHours = NumberFormats.parseInt(frame.paceHoursField.getText());
		        NumberFormats sessionState6 = frame.sessionState;
		        final double paceUpToMinutes = paceHours * 3600 + NumberFormats.parseInt(frame.paceMinutesField.getText()) * 60;
		        NumberFormats sessionState7 = frame.sessionState;
		        double totalPace = paceUpToMinutes + NumberFormats.parseInt(frame.paceSecondsField.getText());
		        // A value counts as missing only when it parses to exactly zero, so a blank or
		        // zero field adds one to the count.
		        if (distance == 0.0) {
		            ++emptyCount;
		        }
		        if (totalTime == 0.0) {
		            ++emptyCount;
		        }
		        if (totalPace == 0.0) {
		            ++emptyCount;
		        }
		        // The dialog appears when two or three of the values are missing, and it returns
		        // before any field is written.
		        if (emptyCount > 1) {
		            new ConfirmationDialog(frame.owner, "Message", false, "<html><b>Cannot perform calculation -- must enter two non-zero values for Distance, Time, and Pace fields.</b></html>").setVisible(true);
		            return;
		        }
		        double remainder;
		        // derive the missing value from the other two
		        if (distance == 0.0) {
		            // Pace is in seconds per distance unit, so 3600 s at 300 s per unit gives a
		            // distance of 12.
		            distance = totalTime / totalPace;
		        }
		        else if (totalTime == 0.0) {
		            // For example, 300 s per unit over 10 units gives 3000 s.
		            totalTime = totalPace * distance;
		        }
		        else {
		            totalPace = totalTime / distance;
		        }
		        // Speed is distance per hour, so 10 units in 3000 s gives 3600 / 3000 * 10 = 12.
		        final double speed = 3600.0 / totalTime * distance;
		        final JTextField distanceField = frame.distanceField;
		        NumberFormats sessionState8 = frame.sessionState;
		        distanceField.setText(NumberFormats.formatFixed(distance, 2));
		        // Seconds are split by truncation, so any fraction is dropped. For example 3725.8
		        // s gives 1 h, then 125.8 / 60 gives 2 m, then 5.8 gives 5 s.
		        final int timeHourPart = (int)(totalTime / 3600.0);
		        final int timeMinutePart = (int)((remainder = totalTime - timeHourPart * 3600.0) / 60.0);
		        final int timeSecondPart = (int)(remainder - timeMinutePart * 60.0);
		        final JTextField timeHoursField = frame.timeHoursField;
		        NumberFormats sessionState9 = frame.sessionState;
		        timeHoursField.setText(NumberFormats.padInt(timeHourPart, 2));
		        final JTextField timeMinutesField = frame.timeMinutesField;
		        NumberFormats sessionState10 = frame.sessionState;
		        timeMinutesField.setText(NumberFormats.padInt(timeMinutePart, 2));
		        final JTextField timeSecondsField = frame.timeSecondsField;
		        NumberFormats sessionState11 = frame.sessionState;
		        timeSecondsField.setText(NumberFormats.padInt(timeSecondPart, 2));
		        // Pace is split the same way as time, for example 330.5 s gives 0 h, 5 m and 30 s.
		        final int paceHourPart = (int)(totalPace / 3600.0);
		        final int paceMinutePart = (int)((remainder = totalPace - paceHourPart * 3600.0) / 60.0);
		        final int paceSecondPart = (int)(remainder - paceMinutePart * 60.0);
		        final JTextField paceHoursField = frame.paceHoursField;
		        NumberFormats sessionState12 = frame.sessionState;
		        paceHoursField.setText(NumberFormats.padInt(paceHourPart, 2));
		        final JTextField paceMinutesField = frame.paceMinutesField;
		        NumberFormats sessionState13 = frame.sessionState;
		        paceMinutesField.setText(NumberFormats.padInt(paceMinutePart, 2));
		        final JTextField paceSecondsField = frame.paceSecondsField;
		        NumberFormats sessionState14 = frame.sessionState;
		        paceSecondsField.setText(NumberFormats.padInt(paceSecondPart, 2));
		        final JTextField speedField = frame.speedField;
		        NumberFormats sessionState15 = frame.sessionState;
		        speedField.setText(NumberFormats.formatFixed(speed, 2));
			}
			
		}
