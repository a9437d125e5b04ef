/*
 * Makes the kilograms field select its whole text on gaining focus and drop the selection on
 * losing focus, through BmiDialog's static helpers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class KilogramsFocusListener extends FocusAdapter {
	private BmiDialog dialog;
	KilogramsFocusListener(BmiDialog parent) {
		super();
		Objects.requireNonNull(parent);
		this.dialog = parent;
	}
	@Override
	public final void focusGained(FocusEvent e) {
		BmiDialog.selectAll2(e);
	}
	@Override
	public final void focusLost(FocusEvent e) {
		BmiDialog.deselectAll(e);
	}
}
