/*
 * Solves for whichever of distance, time and pace is missing on a SpeedCalculatorDialog, then
 * computes speed per hour. Time and pace are read as hours, minutes and seconds and converted to
 * seconds, and the one value left at zero is derived from the other two. When two or more of the
 * three are zero, a message dialog is shown and no field changes. Otherwise every field is
 * rewritten, distance and speed with two decimals and the time parts as two-digit numbers.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PaceCalculateListener implements ActionListener {
    private SpeedCalculatorDialog frame;

    PaceCalculateListener(SpeedCalculatorDialog fr) {
        Objects.requireNonNull(fr);
        this.frame = fr;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SpeedCalculatorDialog fr = this.frame;
        int tmpCount = 0;
        double parDbl = fr.calculator.parseDouble(fr.distanceField.getText());
        // This gives the total in seconds, so 1, 30 and 0 give 5400.
        double timeVal = (double) (fr.calculator.parseInt(fr.timeHoursField.getText()) * 3600)
                + (double) (fr.calculator.parseInt(fr.timeMinutesField.getText()) * 60)
                + (double) fr.calculator.parseInt(fr.timeSecondsField.getText());
        double paceVal = (double) (fr.calculator.parseInt(fr.paceHoursField.getText()) * 3600)
                + (double) (fr.calculator.parseInt(fr.paceMinutesField.getText()) * 60)
                + (double) fr.calculator.parseInt(fr.paceSecondsField.getText());
        if (parDbl == 0.0) {
            ++tmpCount;
        }
        if (timeVal == 0.0) {
            ++tmpCount;
        }
        if (paceVal == 0.0) {
            ++tmpCount;
        }
        if (tmpCount > 1) {
            new ConfirmationDialog(fr.parentFrame, "Message", false, "<html><b>Cannot perform calculation -- must enter two non-zero values for Distance, Time, and Pace fields.</b></html>")
                    .setVisible(true);
            return;
        }
        // When no value is zero, the last branch runs and pace is recomputed from time and
        // distance, replacing the pace that was entered.
        if (parDbl == 0.0) {
            parDbl = timeVal / paceVal;
        } else if (timeVal == 0.0) {
            timeVal = paceVal * parDbl;
        } else {
            paceVal = timeVal / parDbl;
        }
        // Speed is distance per hour. A distance of 10 over 5400 seconds gives 3600 / 5400 * 10,
        // about 6.67.
        double speedVal = 3600.0 / timeVal * parDbl;
        fr.distanceField.setText(fr.calculator.formatFixed(parDbl, 2));
        // The casts truncate, so fractional seconds are dropped. For example, 5400 seconds splits
        // into 1, 30 and 0.
        int timeHours = (int) (timeVal / 3600.0);
        double remTime = timeVal - (double) timeHours * 3600.0;
        int timeMinutes = (int) (remTime / 60.0);
        int timeSecondsTemp = (int) (remTime - (double) timeMinutes * 60.0);
        fr.timeHoursField.setText(fr.calculator.padInt(timeHours, 2));
        fr.timeMinutesField.setText(fr.calculator.padInt(timeMinutes, 2));
        fr.timeSecondsField.setText(fr.calculator.padInt(timeSecondsTemp, 2));
        int paceHrs = (int) (paceVal / 3600.0);
        double remPace = paceVal - (double) paceHrs * 3600.0;
        int paceMins = (int) (remPace / 60.0);
        int paceSecsTemp = (int) (remPace - (double) paceMins * 60.0);
        fr.paceHoursField.setText(fr.calculator.padInt(paceHrs, 2));
        fr.paceMinutesField.setText(fr.calculator.padInt(paceMins, 2));
        fr.paceSecondsField.setText(fr.calculator.padInt(paceSecsTemp, 2));
        fr.speedField.setText(fr.calculator.formatFixed(speedVal, 2));
    }
}
