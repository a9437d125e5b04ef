/*
 * On focus gain and loss, hands the event to InputWizardDialog's static selectAllText and
 * deselectText helpers; the held owner is read into a local but not passed on.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusForwardListener11 extends FocusAdapter {
	private InputWizardDialog owner;

	FocusForwardListener11(InputWizardDialog owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		InputWizardDialog dialog = owner;
		InputWizardDialog.selectAllText(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		InputWizardDialog dialog = owner;
		InputWizardDialog.deselectText(event);
	}
}
