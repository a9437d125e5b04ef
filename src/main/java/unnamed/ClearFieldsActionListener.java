/*
 * Action listener that, whenever its action fires, sets the dialog's eight input fields to the
 * empty string: distance, time in hours, minutes and seconds, pace in hours, minutes and seconds,
 * and speed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearFieldsActionListener implements ActionListener {

    private SpeedCalculatorDialog panel;

    /**
     * A null dialog is rejected at once with a NullPointerException.
     */
    ClearFieldsActionListener(SpeedCalculatorDialog panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The fields are read straight from the dialog, so all eight must exist before the first
        // action.
        panel.distanceField.setText("");
        panel.timeHoursField.setText("");
        panel.timeMinutesField.setText("");
        panel.timeSecondsField.setText("");
        panel.paceHoursField.setText("");
        panel.paceMinutesField.setText("");
        panel.paceSecondsField.setText("");
        panel.speedField.setText("");
    }
}
