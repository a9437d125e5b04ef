/*
 * Forwards an action to the BmrDialog's updateUnitFields method, which does the work; the
 * constructor rejects a null dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener implements ActionListener {
	
	private BmrDialog form;
	
	OwnerActionListener(BmrDialog f) {
		if (f == null)
			throw new NullPointerException();
		
		form = f;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		form.updateUnitFields();
	}
}
