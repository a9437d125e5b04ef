/*
 * Adds the number currently shown in a CalculatorDialog to its spareValue when an action fires,
 * without changing the display.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MemoryAddListener implements ActionListener {
	private CalculatorDialog calculator;
	
	MemoryAddListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	// Adds the displayed value to the spareValue
	@Override public final void actionPerformed(ActionEvent event) {
		// Double.parseDouble throws NumberFormatException if displayText is not a valid number,
		// and NullPointerException if it is null.
		calculator.spareValue += Double.parseDouble(calculator.displayText);
	}
}
