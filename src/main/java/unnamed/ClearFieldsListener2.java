/*
 * Resets the wizard's inputs: each distance, time, pace and speed text field is emptied and the
 * route combo goes back to its first entry.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearFieldsListener2 implements ActionListener {
			
			private InputWizard frame;
			
			ClearFieldsListener2(InputWizard wizard) {
				Objects.requireNonNull(wizard);
				frame = wizard;
			}
			
			@Override
			public final void actionPerformed(ActionEvent event) {
				InputWizard frame;
				(frame = this.frame).distanceField.setText("");
		        frame.timeHoursField.setText("");
		        frame.timeMinutesField.setText("");
		        frame.timeSecondsField.setText("");
		        frame.paceHoursField.setText("");
		        frame.paceMinutesField.setText("");
		        frame.paceSecondsField.setText("");
		        frame.speedField.setText("");
		        // The combo needs at least one item here, since JComboBox rejects index 0 on an
		        // empty list with an IllegalArgumentException.
		        frame.routeCombo.setSelectedIndex(0);
			}
			
		}
