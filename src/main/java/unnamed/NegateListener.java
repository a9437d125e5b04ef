/*
 * Flips the sign of the number shown in a CalculatorDialog. It stores the flipped value in
 * operand, rebuilds displayText from it and redraws; nothing happens when displayText is null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NegateListener implements ActionListener {
	
	private CalculatorDialog calculator;
	
	NegateListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		
		if (calculator.displayText != null) {
			
			// convert the display text to a number
			calculator.operand = Double.parseDouble(calculator.displayText);
			// multiply the operand by negative 1
			calculator.operand = -1 * calculator.operand;
			
			// String.valueOf on a double always gives decimal form, so a display of "5" comes back
			// as "-5.0".
			calculator.displayText = String.valueOf(calculator.operand);
			calculator.refreshDisplay();
		}
	}
}
