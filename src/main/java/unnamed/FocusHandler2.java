/*
 * Relays focus gained and focus lost events on a field to the matching static handlers in
 * EditorPanel, passing each event unchanged.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusHandler2 extends FocusAdapter{
	private EditorPanel panel;
	FocusHandler2(EditorPanel panel){
		this.panel = Objects.requireNonNull(panel);
	}
	@Override
	public final void focusGained(FocusEvent e){
		EditorPanel.onFieldFocusGained(e);
	}	
	@Override
	public final void focusLost(FocusEvent e){
		EditorPanel.onFieldFocusLost(e);
	}
}
