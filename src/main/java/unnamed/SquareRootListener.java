/*
 * Stores the square root of the calculator's operand in its accumulator, then shows the result.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SquareRootListener implements ActionListener {
	
	private CalculatorDialog calculator;
	
	SquareRootListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		// Negative operands set the error flag and leave the accumulator unchanged; operand 16
		// yields 4.
		if (calculator.operand >= 0) {
			
			calculator.accumulator = Math.sqrt(calculator.operand);
		} else {
			calculator.error = true;
		}
		
		calculator.showResult();
	}
}
