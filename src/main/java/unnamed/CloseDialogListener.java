package unnamed;

import java.awt.event.ActionListener;
import java.util.Objects;

final class CloseDialogListener implements ActionListener {

	 // Fields

	 // workout dialog.
	 private WorkoutEditDialog dialog;

	 // Constructors

	 // constructor.
	 CloseDialogListener(final WorkoutEditDialog dialog) {

		  Objects.requireNonNull(dialog);
		  this.dialog = dialog; 

	 } // CloseDialogListener constructor.

	 // Methods

	 /** performed when the OK button is clicked.
	  * 
	  * @param event The action object. */
	 @Override
	 public final void actionPerformed(final java.awt.event.ActionEvent event) {
		 
		 // close the window: 
		 final WorkoutEditDialog dialog = this.dialog; 
		 dialog.setVisible(false);
		 
	 } // actionPerformed method.

} // CloseDialogListener class.
