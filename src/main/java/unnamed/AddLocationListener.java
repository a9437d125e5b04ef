package unnamed;

import java.awt.event.ActionListener;
import java.util.Objects;

final class AddLocationListener implements ActionListener {

	 // Fields

	 // workout editor.
	 private WorkoutEditDialog dialog;

	 // Constructors

	 AddLocationListener(final WorkoutEditDialog dialog) {

		  Objects.requireNonNull(dialog);
		  this.dialog = dialog; 

	 } // AddLocationListener constructor.

	 // Methods

	 /** performed when the Add Location button is clicked. 
	  * 
	  * @param event The activity object. */
	 @Override
	 public final void actionPerformed(final java.awt.event.ActionEvent event) {
		 
		 final WorkoutEditDialog dialog = this.dialog; 

		 // edit the locations, then reload the combo from the list.
		 final EditListDialog editor = new EditListDialog(dialog.owner, "Edit Locations", dialog.locations);
		 editor.setVisible(true);
		 
		 dialog.locationCombo.setModel(new javax.swing.DefaultComboBoxModel(dialog.locations));
		 
	 } // actionPerformed method.
	 
} // AddLocationListener class.
