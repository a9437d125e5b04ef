/*
 * Action handler that sets the dialog's accumulator to (operand - 32) * 5 / 9 and calls
 * showResult; for example, 212 gives 180 * 5 / 9 = 100.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class FahrenheitToCelsiusListener implements ActionListener {
    private CalculatorDialog frame;

    FahrenheitToCelsiusListener(CalculatorDialog fr) {
        Objects.requireNonNull(fr);
        this.frame = fr;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CalculatorDialog fr = this.frame;
        fr.accumulator = (fr.operand - 32.0) * 5.0 / 9.0;
        fr.showResult();
    }
}
