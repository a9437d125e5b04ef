package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultiplyKeyListener implements ActionListener {
		
	private CalculatorDialog calculator;
	
	MultiplyKeyListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		// Pass the operator character used for multiplication into the CalculatorDialog method
		calculator.applyOperator('*');
	}
}
