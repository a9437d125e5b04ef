/*
 * Focus listener that passes each focus gain and focus loss event to SpeedCalculatorDialog's
 * static selectAll4 and deselect helpers, along with the event that names the component.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusAdapterForwardC extends FocusAdapter {
    private SpeedCalculatorDialog frame;

    FocusAdapterForwardC(SpeedCalculatorDialog fr) {
        Objects.requireNonNull(fr);
        this.frame = fr;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        SpeedCalculatorDialog.selectAll4(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        SpeedCalculatorDialog.deselect(e);
    }
}
