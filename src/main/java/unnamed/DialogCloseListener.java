package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

/** Hides the dialog when its window is closed.
*
*/



@SuppressWarnings("unused")
final class DialogCloseListener extends WindowAdapter {
	/** Owner {@link ConfirmDialog2} instance.*/		
	private ConfirmDialog2 dialog = null; 	
	DialogCloseListener(ConfirmDialog2 owner) {
		super();
		this.dialog = Objects.requireNonNull(owner);
		return;
	}
	@Override
	public final void windowClosing(WindowEvent event) {
		dialog.setVisible(false);
		return;
	}
}
