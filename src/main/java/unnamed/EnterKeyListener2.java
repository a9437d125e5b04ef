package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

/** Listener for "Enter" key events, confirms and hides the dialog.
 *
 */



@SuppressWarnings("unused")
final class EnterKeyListener2 extends KeyAdapter {
	/** Owner {@link ConfirmDialog2} instance.*/	
	private ConfirmDialog2 dialog = null; 
	EnterKeyListener2(ConfirmDialog2 owner) {
		super();
		this.dialog = Objects.requireNonNull(owner);
		return;
	}
	@Override
	public final void keyPressed(KeyEvent event) {
		ConfirmDialog2 dialog = this.dialog;
		KeyEvent       e      = event;
		
		if (e.getKeyCode()==KeyEvent.VK_ENTER ) { 			
			e.consume();
		    ConfirmDialog2 d = dialog;
		    d.confirmed = true;
		    d.setVisible(false);
		}
	}
}
