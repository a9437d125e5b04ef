/*
 * Keeps the row store and the wizard's form in step with the row spinner: each change selects the
 * matching zero-based row in the store and loads that row into the form.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SpinnerChangeListener implements ChangeListener {
	private InputWizardDialog owner;

	SpinnerChangeListener(InputWizardDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void stateChanged(ChangeEvent event) {
		InputWizardDialog dialog;
		int selectedRow = ((Integer) (dialog = owner).tableRowSpinner.getValue()).intValue();
		// The flag is passed as it stands and then set to true, so only the first change can pass
		// an earlier false; later ones pass true unless other code clears it.
		dialog.rowStore.setRowSelected(selectedRow - 1, dialog.suppressRowEvents);
		dialog.loadRow(dialog.rowStore.getRow());
		dialog.suppressRowEvents = true;
	}
}
