/*
 * Relabels the seven caliper measurement unit labels of a BodyFatDialog as "inches" when the
 * caliper units combo shows "English", and as "mm" for any other selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnitLabelListener implements ActionListener {

	private BodyFatDialog panel;
	
	UnitLabelListener(BodyFatDialog p) {
		
		if (p == null)
			throw new NullPointerException();
		
		panel = p;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		
		// The match is exact and case-sensitive, and a null selection throws NullPointerException
		// before any label changes.
		final String units = (((String) panel.caliperUnitsBox.getSelectedItem()).equals("English")) ? "inches" : "mm";
		panel.chestUnit.setText(units);
		panel.caliperAbdominalUnit.setText(units);
		panel.thighUnit.setText(units);
		panel.tricepUnit.setText(units);
		panel.subscapularUnit.setText(units);
		panel.suprailiacUnit.setText(units);
		panel.midaxillaryUnit.setText(units);
	}
}
