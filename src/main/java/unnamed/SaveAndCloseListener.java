/*
 * Hands the text of the dialog's bmrField to its callback through setThirdValue.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveAndCloseListener implements ActionListener {
	
	private BmrDialog form;
	
	SaveAndCloseListener(BmrDialog f) {
		if (f == null)
			throw new NullPointerException();
		
		form = f;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		// Pass the BMR value back to the caller
		form.callback.setThirdValue(form.bmrField.getText());
		
		// The field is read before hiding and disposing, so the value leaves the dialog before it
		// closes.
		form.setVisible(false);
		form.dispose();
	}
}
