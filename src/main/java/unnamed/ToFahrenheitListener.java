/*
 * Sets the accumulator to the operand times 1.8 plus 32, then shows it; an operand of 100 gives
 * 212.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToFahrenheitListener implements ActionListener {
	
	private CalculatorDialog calculator;
	
	ToFahrenheitListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		calculator.accumulator = (calculator.operand * 1.8) + 32;
		calculator.showResult();
	}
}
