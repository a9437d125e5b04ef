package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

/**
 * Each action opens a list editor titled "Edit Locations" over the dialog's locations array, then
 * rebuilds the location combo from that array.
 */
final class EditLocationsListener implements ActionListener {
	private WorkoutDialog dialog;
	EditLocationsListener(WorkoutDialog d) {
		super();
		Objects.requireNonNull(d);
		dialog = d;
	}
	@Override
	public final void actionPerformed(final ActionEvent e) {
		final WorkoutDialog t = this.dialog;
		EditListDialog led = new EditListDialog(t.mainWindow, "Edit Locations", t.locations);
		led.setVisible(true);
		// DefaultComboBoxModel copies the array's items, so a new model is needed for the combo to
		// show the array's current contents.
		t.locationCombo.setModel(new DefaultComboBoxModel(t.locations));
	}
}
