/*
 * Action handler that sets the dialog's accumulator to its operand times 0.3937, then calls
 * showResult; for example, an operand of 10 yields 3.937.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CentimetersToInchesListener implements ActionListener {
    private CalculatorDialog frame;

    CentimetersToInchesListener(CalculatorDialog fr) {
        Objects.requireNonNull(fr);
        this.frame = fr;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CalculatorDialog fr = this.frame;
        fr.accumulator = fr.operand * 0.3937;
        fr.showResult();
    }
}
