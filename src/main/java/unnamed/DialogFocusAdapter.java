/*
 * Focus listener that passes each focus gain and focus loss event to CalorieCalculatorDialog's
 * static selectAllText and deselectText helpers. The event identifies the component involved.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class DialogFocusAdapter extends FocusAdapter {
    private CalorieCalculatorDialog dialog;

    DialogFocusAdapter(CalorieCalculatorDialog dlg) {
        Objects.requireNonNull(dlg);
        this.dialog = dlg;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        CalorieCalculatorDialog.selectAllText(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        CalorieCalculatorDialog.deselectText(e);
    }
}
