/*
 * Focus listener for a Calculator editor field that selects all of the field's text when it gains
 * focus and deselects it when focus leaves, using the Calculator's static helpers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class CardioEditorFocusListener extends FocusAdapter {

    private Calculator panel;

    CardioEditorFocusListener(final Calculator p) {
        panel = Objects.requireNonNull(p);
    }
    
    @Override
    public final void focusGained(FocusEvent fe) {
        Calculator.selectAllText(fe);
    }

    @Override
    public final void focusLost(FocusEvent fe) {
        Calculator.deselectText(fe);
    }

}
