/*
 * Key listener that hands each key press to the frame's handleKey. Key releases and typed keys
 * keep KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class KeyPressHandler extends KeyAdapter {

    private CalculatorFrame calculator;

    KeyPressHandler(CalculatorFrame calculator) {
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        calculator.handleKey(e);
    }

}
