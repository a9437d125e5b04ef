/*
 * Forwards an action to BodyFatDialog.updateInputStates, which does all the work; a null dialog is
 * rejected at construction time.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InputResetListener implements ActionListener {

	private BodyFatDialog panel;
	
	InputResetListener(BodyFatDialog p) {
		
		if (p == null)
			throw new NullPointerException();
		
		panel = p;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		
		panel.updateInputStates();
	}
}
