/*
 * Action listener that calls the frame's reset method on every action event, whatever the event's
 * source or command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/** Forwards a button click to the reset. **/
final class TertiaryActionForwarder implements ActionListener {
    
    private CalculatorFrame calculator;
    
    
    /**
     * Throws a NullPointerException for a null frame.
     */
    TertiaryActionForwarder(CalculatorFrame calculator) {
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }

    
    @Override
    public final void actionPerformed(ActionEvent e) {
        calculator.reset();
    }
}
