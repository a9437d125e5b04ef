/*
 * Selects all text in a component when it gains focus and clears the selection when it loses
 * focus, passing each focus event to a static Calculator helper.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FieldFocusListener32 extends FocusAdapter {
    private Calculator form;

    FieldFocusListener32(Calculator calc) {
        super();
        // A null calculator fails here, at construction, rather than later during a focus event.
        Objects.requireNonNull(calc);
        this.form = calc;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        Calculator calc = this.form;
        Calculator.selectAllText(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        Calculator calc = this.form;
        Calculator.clearSelection(event);
    }
}
