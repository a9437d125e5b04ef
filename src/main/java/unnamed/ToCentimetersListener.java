/*
 * Sets the accumulator to the operand times 2.54001 and shows it, so an operand of 10 displays
 * 25.4001.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToCentimetersListener implements ActionListener {
	
	private CalculatorDialog calculator;
	
	ToCentimetersListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		calculator.accumulator = calculator.operand * 2.54001;
		calculator.showResult();
	}
}
