/*
 * Mouse listener that sends both presses and releases to the frame's handleMouse. One click
 * therefore reaches that method twice, first as MOUSE_PRESSED and then as MOUSE_RELEASED.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class MouseClickHandler extends MouseAdapter {

    private CalculatorFrame calculator;

    MouseClickHandler(CalculatorFrame calculator) {
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        calculator.handleMouse(e);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        calculator.handleMouse(e);
    }
}
