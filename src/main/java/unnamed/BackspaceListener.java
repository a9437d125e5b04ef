package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackspaceListener implements ActionListener {
	
	private CalculatorDialog calculator;
	
	BackspaceListener(CalculatorDialog c) {
		if (c == null) {
			throw new NullPointerException();
		}
		
		calculator = c;
	}
	
	@Override public final void actionPerformed(ActionEvent event) {
		
		if ((calculator.operand != 0.0) && (calculator.displayText != null)) {
			
			int textLen = calculator.displayText.length();
			int last = textLen - 1;
			
			if (calculator.displayText.charAt(last) == '.') {
				calculator.decimalEntered = false;
			}
			
			calculator.displayText = calculator.displayText.substring(0, last);
			
			try { 
				
				calculator.operand = Double.parseDouble(calculator.displayText);
			} 
			catch (NumberFormatException errNum) {
				// reset the operand to 0.0 if the attempt to parse the displayText fails
				calculator.operand = 0.0;
			}
			// update the display to reflect deletion of the final char from the TextField
			calculator.refreshDisplay();
		}
	}
}
