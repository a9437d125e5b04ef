package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class EquipmentClickListener2 extends MouseAdapter {
	private WorkoutDialog dialog;
	EquipmentClickListener2(WorkoutDialog d) {
		super();
		Objects.requireNonNull(d);
		dialog = d;
	}
	@Override
	public final void mouseClicked(final MouseEvent e) {
		WorkoutDialog t = this.dialog;

		//got a click
		//get the index of the item
		int index = t.equipmentList.locationToIndex(e.getPoint());
		//get the option data
		SelectableItem o = (SelectableItem)t.equipmentList.getModel().getElementAt(index);

		if (o != null) {
			//selected = not selected
			o.selected = !o.selected;

			//force the display update
			Rectangle bounds = t.equipmentList.getCellBounds(index, index);
			t.equipmentList.repaint(bounds);
		}
	}
}
