/*
 * Forwards a button action to the CalculatorDialog's enterFive method, which does all the
 * digit-entry work; the constructor rejects a null dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FiveKeyListener implements ActionListener {

	private CalculatorDialog calculator;
	
	FiveKeyListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		calculator.enterFive();
	}
}
