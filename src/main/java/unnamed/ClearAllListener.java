/*
 * Resets a CalculatorDialog's accumulator, operand, flags, pending operator and display text to
 * their starting values when an action fires, then redraws the display.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearAllListener implements ActionListener {
	
	private CalculatorDialog calculator;

	ClearAllListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	// Clears all of the CalculatorDialog variables to the default state
	@Override public final void actionPerformed(ActionEvent event) {
		// spareValue is left alone, so the stored memory survives a clear; ClearMemoryListener
		// resets it separately.
		calculator.accumulator = 0.0;
		calculator.operand = 0.0;
		calculator.decimalEntered = false;
		calculator.error = false;
		calculator.resultPending = false;
		calculator.operator = '+';
		calculator.displayText = "0";
		calculator.freshEntry = true;
		calculator.refreshDisplay();
	}
}
