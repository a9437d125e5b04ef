package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/** <h3>OkButtonListener2 class</h3>
 * 
 * Listener for a click on the "OK" button, confirms and hides the dialog.
 *
 */



@SuppressWarnings("unused")
final class OkButtonListener2 implements ActionListener {
	/** Owner {@link ConfirmDialog2} instance.*/	
	private ConfirmDialog2 dialog = null; 
	/**
	 * 
	 * @param owner - {@link ConfirmDialog2} instance
	 */
	OkButtonListener2(ConfirmDialog2 owner) {
		super();
		this.dialog = Objects.requireNonNull(owner);
		return;
	}
	@Override
	public final void actionPerformed(ActionEvent event) {
		ConfirmDialog2 d = this.dialog;
		d.confirmed = true;
		d.setVisible(false);
	}	
}
