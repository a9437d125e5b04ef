package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class EquipmentClickListener extends MouseAdapter {

	 // Fields

	 // workout editor.
	 private WorkoutEditDialog dialog; 

	 // Constructors

	 // constructor.
	 EquipmentClickListener(final WorkoutEditDialog dialog) {

		  super(); 
		  Objects.requireNonNull(dialog);
		  this.dialog = dialog; 

	 } // EquipmentClickListener constructor.

	 // Methods

	 /** performed on a mouse click.
	  * 
	  * @param clickEvent The click event. */
	 @Override
	 public final void mouseClicked(final MouseEvent clickEvent) {
		 
		 // var.

		 // index in JList.
		 int index = dialog.equipmentList.locationToIndex(clickEvent.getPoint()); 

		 // item under the click, if any.
		 SelectableItem item = (SelectableItem)dialog.equipmentList.getModel().getElementAt(index);
		 if (item != null) {
			 
			 // toggle.
			 item.selected = !item.selected;

			 // refresh.
			 Rectangle bounds = dialog.equipmentList.getCellBounds(index, index);
			 dialog.equipmentList.repaint(bounds);
			 
		 } // item found.

	 } // mouseClicked method.
	 
} // EquipmentClickListener class.
