/*
 * When an index is chosen, the item combo box is rebuilt to hold only the items from that index
 * onward, the earlier choice is kept, the start is stored as the meal card's first row, and the
 * view is redrawn.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

final class SubsetSelectionListener implements ActionListener{
	private EditorPanel panel;
	SubsetSelectionListener(EditorPanel panel){
		this.panel = Objects.requireNonNull(panel);
	}
	@Override
	public final void actionPerformed(ActionEvent e){
		EditorPanel p = this.panel;
		if (p.updating && p.mealCard != null) {
			// Cleared first so listeners guarded by updating, and this one, do nothing while the
			// model changes.
			p.updating = false;
			int index = p.indexCombo.getSelectedIndex();
			String item = (String)p.comboBox.getSelectedItem();
			// With 10 items and index 3, the copy holds items 3 through 9, seven entries.
			String[] subItems = new String[p.items.length - index];
			for (int i = 0; i < subItems.length; i++) {
				subItems[i] = p.items[index + i];
			}
			p.comboBox.setModel(new DefaultComboBoxModel<>(subItems));
			p.comboBox.setSelectedItem(item);
			p.mealCard.firstRow = index;
			p.updating = true;
			p.updateView();
		}
	}
}
