/*
 * Focus listener that passes each focus event it gets to static helpers of CalculatorFrame: a gain
 * goes to selectAll and a loss goes to deselect, with the event as the only input.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/** Listens to the focus events of the dialog's fields. **/
final class CalculatorFocusHandler extends FocusAdapter {
    
    private CalculatorFrame calculator;
    
    
    /**
     * Objects.requireNonNull throws a NullPointerException if the frame is null, so a bad argument
     * fails here rather than later.
     */
    CalculatorFocusHandler(CalculatorFrame calculator) {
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
