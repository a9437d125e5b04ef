package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Forwards each action event, whatever its source, to the dialog's onToMonthChanged.
 */
final class ControllerActionListener implements ActionListener {

	 // Fields

	 // dialog.
	 private FindDialog dialog; 
	 
	 // Constructors

	 // constructor.
	 ControllerActionListener(FindDialog thisDialog) {
		 
		 // A null dialog fails here, not later on the first event.
		 Objects.requireNonNull(thisDialog);
		 this.dialog = thisDialog; 
		 
	 } // ControllerActionListener constructor.
	 
	 // Methods

	 /** forwards the action to the dialog.
	  * 
	  * @param event The action event. */
	 @Override
	 public final void actionPerformed(ActionEvent event) {
		 
		 // FindDialog.onToMonthChanged method.
		 dialog.onToMonthChanged(); 

	 } // actionPerformed method.

} // ControllerActionListener class.
