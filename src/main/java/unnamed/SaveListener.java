/*
 * Hands the body-fat field's text to the dialog's applyListener as its fourth value, then hides
 * and disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SaveListener implements ActionListener
{
	private BodyFatDialog frame;

	SaveListener(BodyFatDialog frame)
	{
		Objects.requireNonNull(frame);
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// The text is passed exactly as displayed, before the dialog is closed.
		frame.applyListener.setFourthValue(frame.bodyFatField.getText());
		frame.setVisible(false);
		frame.dispose();
	}
}
