/*
 * Delegates focus changes to static helpers on HealthRecordPanel: gaining focus calls
 * selectAllText and losing focus calls clearSelection, each with the event; a null owner is
 * rejected.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class MedicationNotesFocusListener extends FocusAdapter {
    @Override
    public final void focusGained(FocusEvent event) {
        HealthRecordPanel.selectAllText(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        HealthRecordPanel.clearSelection(event);
    }

    private HealthRecordPanel owner;

    MedicationNotesFocusListener(final HealthRecordPanel owner) {
        this.owner = Objects.requireNonNull(owner);
    }
} // MedicationNotesFocusListener
