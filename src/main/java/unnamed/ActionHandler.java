package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * ActionHandler is a small listener object that forwards action events
 * to the `StatisticsPanel.onDateRangeChanged()` method.
 */
final class ActionHandler implements ActionListener {

    // The panel that receives the forwarded events.
    private StatisticsPanel target;

    ActionHandler(StatisticsPanel target) {
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        target.onDateRangeChanged();
    }
}
