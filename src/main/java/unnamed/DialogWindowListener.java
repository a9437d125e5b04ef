package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

/**
 * Listener for the dialog's window events.
 */
final class DialogWindowListener extends WindowAdapter {
	private WorkoutProgramDialog owner;

	DialogWindowListener(final WorkoutProgramDialog owner) {
		super();
		Objects.requireNonNull(owner);
		
		this.owner = owner;
	}

	@Override
	public final void windowClosing(final WindowEvent windowEvent) {
		final WorkoutProgramDialog dialog = owner;
		
		if(dialog.confirmPendingChanges())
		{
			// Save and close dialog
			dialog.dataManager.workoutPrograms.save();
			dialog.setVisible(false);                  // Turn off visibility
			dialog.dispose();                          // Free associated resources
		}
	}

	/**
	 * Reapplies the column layout whenever the dialog is activated.
	 */
	@Override
	public final void windowActivated(final WindowEvent windowEvent) {
		owner.applyColumnLayout();
	}
}
