/*
 * Multiplies the operand by 0.304801 into the accumulator and shows it; an operand of 10 gives
 * 3.04801.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToFeetListener implements ActionListener {
	
	private CalculatorDialog calculator;
	
	ToFeetListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		calculator.accumulator = calculator.operand * 0.304801;
		calculator.showResult();
	}
}
