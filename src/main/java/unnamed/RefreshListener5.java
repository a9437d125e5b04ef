/*
 * Redraws the editor panel on each action, but only while the panel's updating flag is set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RefreshListener5 implements ActionListener{
	private EditorPanel panel;
	RefreshListener5(EditorPanel panel){
		this.panel = Objects.requireNonNull(panel);
	}
	@Override
	public final void actionPerformed(ActionEvent e){
		EditorPanel p = this.panel;
		// SubsetSelectionListener clears this flag while it swaps the combo model, so this skips
		// redrawing during that change.
		if (p.updating) {
			p.updateView();
		}
	}
}
