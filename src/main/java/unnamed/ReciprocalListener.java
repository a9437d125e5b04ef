/*
 * Action handler that replaces the dialog's accumulator with 1 / operand (an operand of 4 gives
 * 0.25) and then calls showResult.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ReciprocalListener implements ActionListener {
    private CalculatorDialog frame;

    ReciprocalListener(CalculatorDialog fr) {
        Objects.requireNonNull(fr);
        this.frame = fr;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CalculatorDialog fr;
        // A zero operand only sets the error flag and leaves the accumulator unchanged; showResult
        // runs in both cases.
        if ((fr = this.frame).operand == 0.0) {
            fr.error = true;
        } else {
            fr.accumulator = 1.0 / fr.operand;
        }
        fr.showResult();
    }
}
