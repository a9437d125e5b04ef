/*
 * Focus listener that behaves like CalculatorFocusHandler: a gain calls CalculatorFrame.selectAll
 * and a loss calls CalculatorFrame.deselect, each taking the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FieldFocusForwarder extends FocusAdapter {

    private CalculatorFrame calculator;

    /**
     * A null frame throws a NullPointerException here.
     */
    FieldFocusForwarder(CalculatorFrame calculator) {
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        CalculatorFrame.selectAll(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        CalculatorFrame.deselect(e);
    }

}
