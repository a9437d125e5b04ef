/*
 * Passes focus gained and focus lost events unchanged to Calculator's static handlers, which
 * receive only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusForwarder2 extends FocusAdapter {

    private Calculator owner;

    FocusForwarder2(Calculator calculator) {
        super();
        // Rejects a null Calculator at construction with NullPointerException.
        Objects.requireNonNull(calculator);
        this.owner = calculator;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        final Calculator it = this.owner;
        Calculator.handleFocusGained(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        final Calculator it = this.owner;
        Calculator.handleFocusLost(event);
    }

}
