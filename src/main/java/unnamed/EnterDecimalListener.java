/*
 * Action listener that forwards every action event to the CalculatorDialog's enterDecimal method
 * and ignores the event's contents. The dialog must be non-null when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EnterDecimalListener implements ActionListener {
    private CalculatorDialog frame;

    EnterDecimalListener(CalculatorDialog fr) {
        Objects.requireNonNull(fr);
        this.frame = fr;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.frame.enterDecimal();
    }
}
