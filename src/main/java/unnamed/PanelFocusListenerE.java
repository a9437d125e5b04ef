/*
 * Passes each focus gain to BodyFatDialog's static selectAllText helper and each focus loss to
 * clearTextSelection; the constructor rejects a null panel.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PanelFocusListenerE extends FocusAdapter {

	private BodyFatDialog panel;
	
	PanelFocusListenerE(BodyFatDialog p) {
		super();
		if (p == null) {
			throw new NullPointerException();
		}
		
		panel = p;
	}
	
	@Override public final void focusGained(FocusEvent event) {
		BodyFatDialog.selectAllText(event);
	}
	
	@Override public final void focusLost(FocusEvent event) {
		BodyFatDialog.clearTextSelection(event);
	}
}
