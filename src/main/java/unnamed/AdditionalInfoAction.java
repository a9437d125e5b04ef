/*
 * Opens a workout dialog on a config panel's current record and writes the record the dialog
 * returns back into that panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AdditionalInfoAction implements ActionListener {
    private ConfigPanel owner;

  AdditionalInfoAction(ConfigPanel panel) {
    super();
    Objects.requireNonNull(panel);
    owner = panel;
  }

  @Override
    public final void actionPerformed(ActionEvent unused1) {
    ConfigPanel panel = owner;
    // Runs before the dialog opens, so the journal is marked changed even when the record comes
    // back unaltered.
    owner.journal.markDirty();
    var dialog = new WorkoutDialog(owner.journal.frame, panel.repository, panel.appSettings, panel.workoutRecord, !panel.hideNotes, "Additional Information");
    dialog.setVisible(true);
    panel.workoutRecord = dialog.getWorkoutRecord();      
  }
}
