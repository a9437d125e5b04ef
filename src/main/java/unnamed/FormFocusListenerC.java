/*
 * Passes each focus gain to BmrDialog's static selectAllOnFocus helper and each focus loss to
 * deselectOnFocus; the constructor rejects a null form.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusListenerC extends FocusAdapter {

	private BmrDialog form;
	
	FormFocusListenerC(BmrDialog f) {
		super();
		if (f == null) {
			throw new NullPointerException();
		}
		
		form = f;
	}
	
	@Override public final void focusGained(FocusEvent event) {
		BmrDialog.selectAllOnFocus(event);
	}
	
	@Override public final void focusLost(FocusEvent event) {
		BmrDialog.deselectOnFocus(event);
	}
}
