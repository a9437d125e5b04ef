package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class TabFocusAdapter extends FocusAdapter {

	 // Fields

	 // parent calc.
	 private Calculator calculator;

	 // Constructors

	 // constructor.
	 TabFocusAdapter(final Calculator calculator) {
		 
		 super(); 
		 Objects.requireNonNull(calculator);
		 this.calculator = calculator; 

	 } // TabFocusAdapter constructor.

	 // Methods

	 /** component gets focus. 
	  * 
	  * @param event The event. */
	 @Override
	 public final void focusGained(final FocusEvent event) {
		 
		 final Calculator calculator = this.calculator; 
		 Calculator.onFocusGained(event);
		 
	 } // focusGained method.

	 /** component loses focus. 
	  * 
	  * @param event The event. */
	 @Override
	 public final void focusLost(final FocusEvent event) {
		 
		 final Calculator calculator = this.calculator;
		 Calculator.onFocusLost(event);
		 
	 } // focusLost method
	 
} // TabFocusAdapter class.
