/*
 * Action listener that runs the frame's calculate method on every action event. It ignores the
 * event's source and command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/** Forwards a button click to the calculation. **/
final class SecondaryActionForwarder implements ActionListener {

    private CalculatorFrame calculator;

    /**
     * Rejects a null frame with a NullPointerException.
     */
    SecondaryActionForwarder(CalculatorFrame calculator) {
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        calculator.calculate();
    }

}
