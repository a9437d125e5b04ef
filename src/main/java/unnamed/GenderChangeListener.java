/*
 * Enables only the tape fields that the chosen sex's formula uses and disables the rest. Each
 * field's background is set to the theme's normal or disabled text-field colour.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class GenderChangeListener implements ActionListener
{
	private BodyFatDialog frame;

	GenderChangeListener(BodyFatDialog frame)
	{
		Objects.requireNonNull(frame);
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// Despite their names, white and black hold the theme's colours, not fixed colours.
		Color white = frame.mainFrame.themeSettings.textFieldBackground;
		Color black = frame.mainFrame.themeSettings.textFieldDisabledBackground;
		String item = (String)frame.tapeSexBox.getSelectedItem();
		// "Male" leaves only waist active. Any other item activates abdomen and hip instead, as
		// CalculateListener3 expects.
		if (item.equals("Male")) {
			frame.tapeWaistField.setEnabled(true);
			frame.tapeAbdomenField.setEnabled(false);
			frame.tapeHipField.setEnabled(false);
			frame.tapeWaistField.setBackground(white);
			frame.tapeAbdomenField.setBackground(black);
			frame.tapeHipField.setBackground(black);
		}
		else {
			frame.tapeWaistField.setEnabled(false);
			frame.tapeAbdomenField.setEnabled(true);
			frame.tapeHipField.setEnabled(true);
			frame.tapeWaistField.setBackground(black);
			frame.tapeAbdomenField.setBackground(white);
			frame.tapeHipField.setBackground(white);
		}
	}
}
