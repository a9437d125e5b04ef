/*
 * Zeroes a CalculatorDialog's spareValue when an action fires and leaves the display and any
 * pending calculation as they are, so no redraw is needed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearMemoryListener implements ActionListener {
	
	private CalculatorDialog calculator;
	
	ClearMemoryListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	// Resets the spareValue to 0.0
	@Override public final void actionPerformed(ActionEvent event) {
		calculator.spareValue = 0.0;
	}
}
