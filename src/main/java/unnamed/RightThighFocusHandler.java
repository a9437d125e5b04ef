/*
 * Delegates focus changes to static helpers on MeasurementPanel: gaining focus calls selectAllText
 * and losing focus calls clearSelection, each with the event; a null owner is rejected.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class RightThighFocusHandler extends FocusAdapter {
    @Override
    public final void focusGained(final FocusEvent event) {
        MeasurementPanel.selectAllText(event);
    }

    @Override
    public final void focusLost(final FocusEvent event) {
        MeasurementPanel.clearSelection(event);
    }

    private MeasurementPanel owner;

    RightThighFocusHandler(final MeasurementPanel owner) {
        this.owner = Objects.requireNonNull(owner);
    }
} // RightThighFocusHandler
