package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class TabFocusHandler extends FocusAdapter {

	 // Fields

	 // parent calculator.
	 private Calculator calculator;

	 // Constructors

	 // constructor.
	 TabFocusHandler(final Calculator calculator) {
		 
		 super(); 
		 Objects.requireNonNull(calculator);
		 this.calculator = calculator; 

	 } // TabFocusHandler constructor.

	 // Methods

	 /** component gets focus. 
	  * 
	  * @param event The focus event. */
	 @Override
	 public final void focusGained(final FocusEvent event) {
		 
		 final Calculator calculator = this.calculator; 
		 Calculator.onFocusGained(event);
		 
	 } // focusGained method.

	 /** component loses focus.
	  *
	  * @param event The focus event. */
	 @Override
	 public final void focusLost(final FocusEvent event) {
		 
		 final Calculator calculator = this.calculator;
		 Calculator.onFocusLost(event);
		 
	 } // focusLost method.
	 
} // TabFocusHandler class.
