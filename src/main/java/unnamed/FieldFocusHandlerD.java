/*
 * Selects a field's whole text when it gains focus and clears the selection when focus leaves.
 * Both are done by static helpers on InputWizard.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FieldFocusHandlerD extends FocusAdapter {
			
			private InputWizard frame;
			
			FieldFocusHandlerD(InputWizard wizard) {
				super();
				Objects.requireNonNull(wizard);
				frame = wizard;
			}
			
			@Override
			public final void focusGained(FocusEvent event) {
				InputWizard frame = this.frame;
				InputWizard.selectAllText(event);
			}
			
			@Override
			public final void focusLost(FocusEvent event) {
				InputWizard frame = this.frame;
				InputWizard.clearSelection(event);
			}
		}
