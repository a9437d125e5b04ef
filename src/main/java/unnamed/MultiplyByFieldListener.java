/*
 * Action handler that sets the dialog's accumulator to the square of its operand and then calls
 * showResult; for example, 3 gives 9 and -4 gives 16.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MultiplyByFieldListener implements ActionListener {
    private CalculatorDialog frame;

    MultiplyByFieldListener(CalculatorDialog fr) {
        Objects.requireNonNull(fr);
        this.frame = fr;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CalculatorDialog fr = this.frame;
        fr.accumulator = fr.operand * fr.operand;
        fr.showResult();
    }
}
