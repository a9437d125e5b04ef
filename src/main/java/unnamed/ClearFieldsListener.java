/*
 * Resets the body-fat dialog by blanking every tape and caliper text field, plus the result and
 * status fields, and then calling loadProfile.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearFieldsListener implements ActionListener
{
	private BodyFatDialog frame;

	ClearFieldsListener(BodyFatDialog frame)
	{
		Objects.requireNonNull(frame);
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		frame.tapeHeightCmField.setText("");
		frame.tapeNeckField.setText("");
		frame.tapeAbdomenField.setText("");
		frame.tapeWaistField.setText("");
		frame.tapeHipField.setText("");
		frame.bodyFatField.setText("");
		frame.statusField.setText("");
		frame.ageField.setText("");
		frame.tricepField.setText("");
		frame.caliperAbdominalField.setText("");
		frame.chestField.setText("");
		frame.thighField.setText("");
		frame.suprailiacField.setText("");
		frame.midaxillaryField.setText("");
		frame.subscapularField.setText("");
		// loadProfile runs after the clears, so any field it fills is not blanked again.
		frame.loadProfile();
	}
}
