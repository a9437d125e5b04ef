package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/** Selects the text field content when the focus is gained and clears
* the selection when the focus is lost.
*/



@SuppressWarnings("unused")
final class FocusSelectListener extends FocusAdapter {
	/** Owner {@link ConfirmDialog2} instance.*/	
	private ConfirmDialog2 dialog = null; 	
	FocusSelectListener(ConfirmDialog2 owner) {
		super();
		this.dialog = Objects.requireNonNull(owner);
		return;
	}
	/** Method called upon gaining of input focus. */
	@Override
	public final void focusGained(FocusEvent event) {
		dialog.selectAllText(event);
	} 	
	/** Method called upon losing of input focus. */
	@Override
	public final void focusLost(FocusEvent event) {
		dialog.selectNone(event);
	}
}
