/*
 * Passes focus-gained events to HeartRateDialog.selectAllText and focus-lost events to
 * HeartRateDialog.clearTextSelection; both are static calls given only the event, so the stored
 * dialog plays no part.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * Frame focus listener class.
 */
final class FrameFocusListener extends FocusAdapter {
	private HeartRateDialog owner;
	
	FrameFocusListener(HeartRateDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}
	
	@Override
	public final void focusGained(FocusEvent evt) {
		HeartRateDialog.selectAllText(evt);
	}
	
	@Override
	public final void focusLost(FocusEvent evt) {
		HeartRateDialog.clearTextSelection(evt);
	}
}
