/*
 * Switches a BodyFatDialog's tape-measure inputs between English and metric units when an action
 * fires. "English" enables the feet and inch height boxes and disables the centimeter field; any
 * other choice does the reverse. All four girth unit labels (neck, abdomen, waist, hip) then read
 * "inches" or "cm".
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SystemToggleListener implements ActionListener {

	private BodyFatDialog panel;
	
	SystemToggleListener(BodyFatDialog p) {
		
		if (p == null)
			throw new NullPointerException();
		
		panel = p;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		
		ThemeColors theme = panel.mainFrame.themeSettings;
		Color textBackground = theme.textFieldBackground;
		Color textDisabledBackground = theme.textFieldDisabledBackground;
		
		final String units;
		
		// equals is case-sensitive, so only the exact item "English" selects inches, and a null
		// selection throws NullPointerException.
		if (((String) panel.tapeUnitsBox.getSelectedItem()).equals("English")) {
			
			units = "inches";
			panel.tapeHeightFtBox.setEnabled(true);
			panel.tapeHeightInBox.setEnabled(true);
			
			panel.tapeHeightCmField.setEnabled(false);
			// Only the centimeter field's background is recolored from the theme; the two combos
			// rely on setEnabled alone.
			panel.tapeHeightCmField.setBackground(textDisabledBackground);
			
		} else {
			
			units = "cm";
			panel.tapeHeightFtBox.setEnabled(false);
			panel.tapeHeightInBox.setEnabled(false);
			
			panel.tapeHeightCmField.setEnabled(true);
			panel.tapeHeightCmField.setBackground(textBackground);
		}
		
		panel.tapeNeckUnit.setText(units);
		panel.tapeAbdomenUnit.setText(units);
		panel.tapeWaistUnit.setText(units);
		panel.tapeHipUnit.setText(units);
	}
}
