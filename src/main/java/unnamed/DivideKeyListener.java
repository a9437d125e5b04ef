package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DivideKeyListener implements ActionListener {
	
	private CalculatorDialog calculator;
	
	DivideKeyListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		// Pass the operator character used for division into the CalculatorDialog method
		calculator.applyOperator('/');
	}
}
