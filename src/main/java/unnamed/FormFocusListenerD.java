/*
 * Hands every focus gain to BmrDialog.selectAllOnFocus and every focus loss to
 * BmrDialog.deselectOnFocus; construction with a null form throws NullPointerException.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusListenerD extends FocusAdapter {

	private BmrDialog form;
	
	FormFocusListenerD(BmrDialog f) {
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
