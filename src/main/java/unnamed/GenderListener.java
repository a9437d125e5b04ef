/*
 * Sets the BmrDialog's ready flag to true when the gender combo shows "Male" and to false for any
 * other selection; CalculateListener2 reads this flag to choose its coefficient set.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GenderListener implements ActionListener {
	
	private BmrDialog form;
	
	GenderListener(BmrDialog f) {
		if (f == null)
			throw new NullPointerException();
		
		form = f;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		Color textBackground = form.appContext.themeSettings.textFieldBackground;
		
		// The match is exact and case-sensitive, and a null selection throws NullPointerException
		// here.
		if (((String) form.genderCombo.getSelectedItem()).compareTo("Male") == 0) {
			form.ready = true;
		} else {
			form.ready = false;
		}
	}
}
