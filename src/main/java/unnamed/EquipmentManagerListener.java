package unnamed;

import java.awt.event.ActionListener;
import java.util.Objects;

final class EquipmentManagerListener implements ActionListener {

	 // Fields

	 // dialog.
	 private WorkoutEditDialog dialog;

	 // Constructors

	 EquipmentManagerListener(final WorkoutEditDialog dialog) {

		  // A null dialog fails here at construction rather than on the first button press.
		  Objects.requireNonNull(dialog);
		  this.dialog = dialog; 

	 } // EquipmentManagerListener constructor.

	 // Methods

	 /** performed when the Equipment Manager button is pressed.
	  * 
	  * @param event The action object */
	 @Override
	 public final void actionPerformed(final java.awt.event.ActionEvent event) {

		  // WorkoutEditDialog.
		  final WorkoutEditDialog dialog = this.dialog; 
		  
		  // The dialog reloads its equipment list afterwards, keeping the current selection.
		  dialog.openEquipmentManager();

	 } // actionPerformed method.

} // EquipmentManagerListener class.
