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
		        NumberFormatter sessionState = frame.sessionState;
		        double distance = NumberFormatter.parseDouble(frame.distanceField.getText());
		        NumberFormatter sessionState2 = frame.sessionState;
		        final int timeHours = NumberFormatter.parseInt(frame.timeHoursField.getText());
		        NumberFormatter sessionState3 = frame.sessionState;
		        final double timeUpToMinutes = timeHours * 3600 + NumberFormatter.parseInt(frame.timeMinutesField.getText()) * 60;
		        NumberFormatter sessionState4 = frame.sessionState;
		        double totalTime = timeUpToMinutes + NumberFormatter.parseInt(frame.timeSecondsField.getText());
		        NumberFormatter sessionState5 = frame.sessionState;
		        final int paceHours = NumberFormatter.parseInt(frame.paceHoursField.getText());
		        NumberFormatter sessionState6 = frame.sessionState;
		        final double paceUpToMinutes = paceHours * 3600 + NumberFormatter.parseInt(frame.paceMinutesField.getText()) * 60;
		        NumberFormatter sessionState7 = frame.sessionState;
		        double totalPace = paceUpToMinutes + NumberFormatter.parseInt(frame.paceSecondsField.getText());
		        if (distance == 0.0) {
		            ++emptyCount;
		        }
		        if (totalTime == 0.0) {
		            ++emptyCount;
		        }
		        if (totalPace == 0.0) {
		            ++emptyCount;
		        }
		        if (emptyCount > 1) {
		            new MessageDialog(frame.owner, "Message", false, "<html><b>Cannot perform calculation -- must enter two non-zero values for Distance, Time, and Pace fields.</b></html>").setVisible(true);
		            return;
		        }
		        double remainder;
		        // derive the missing value from the other two
		        if (distance == 0.0) {
		            distance = totalTime / totalPace;
		        }
		        else if (totalTime == 0.0) {
		            totalTime = totalPace * distance;
		        }
		        else {
		            totalPace = totalTime / distance;
		        }
		        final double speed = 3600.0 / totalTime * distance;
		        final JTextField distanceField = frame.distanceField;
		        NumberFormatter sessionState8 = frame.sessionState;
		        distanceField.setText(NumberFormatter.formatFixed(distance, 2));
		        final int timeHourPart = (int)(totalTime / 3600.0);
		        final int timeMinutePart = (int)((remainder = totalTime - timeHourPart * 3600.0) / 60.0);
		        final int timeSecondPart = (int)(remainder - timeMinutePart * 60.0);
		        final JTextField timeHoursField = frame.timeHoursField;
		        NumberFormatter sessionState9 = frame.sessionState;
		        timeHoursField.setText(NumberFormatter.padInt(timeHourPart, 2));
		        final JTextField timeMinutesField = frame.timeMinutesField;
		        NumberFormatter sessionState10 = frame.sessionState;
		        timeMinutesField.setText(NumberFormatter.padInt(timeMinutePart, 2));
		        final JTextField timeSecondsField = frame.timeSecondsField;
		        NumberFormatter sessionState11 = frame.sessionState;
		        timeSecondsField.setText(NumberFormatter.padInt(timeSecondPart, 2));
		        final int paceHourPart = (int)(totalPace / 3600.0);
		        final int paceMinutePart = (int)((remainder = totalPace - paceHourPart * 3600.0) / 60.0);
		        final int paceSecondPart = (int)(remainder - paceMinutePart * 60.0);
		        final JTextField paceHoursField = frame.paceHoursField;
		        NumberFormatter sessionState12 = frame.sessionState;
		        paceHoursField.setText(NumberFormatter.padInt(paceHourPart, 2));
		        final JTextField paceMinutesField = frame.paceMinutesField;
		        NumberFormatter sessionState13 = frame.sessionState;
		        paceMinutesField.setText(NumberFormatter.padInt(paceMinutePart, 2));
		        final JTextField paceSecondsField = frame.paceSecondsField;
		        NumberFormatter sessionState14 = frame.sessionState;
		        paceSecondsField.setText(NumberFormatter.padInt(paceSecondPart, 2));
		        final JTextField speedField = frame.speedField;
		        NumberFormatter sessionState15 = frame.sessionState;
		        speedField.setText(NumberFormatter.formatFixed(speed, 2));
			}
			
		}
