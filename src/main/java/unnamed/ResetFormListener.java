/*
 * Empties the BmrDialog's age, weight, height and result text fields, then calls
 * updateFromSettings.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetFormListener implements ActionListener {

	private BmrDialog form;
	
	ResetFormListener(BmrDialog f) {
		if (f == null)
			throw new NullPointerException();
		
		form = f;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		
		form.ageField.setText("");
		form.poundsField.setText("");
		form.kgField.setText("");
		form.cmField.setText("");
		form.bmrField.setText("");
		
		// The feet and inches combos are not touched by this method; only the five text fields
		// above are cleared.
		form.updateFromSettings();
	}
}
