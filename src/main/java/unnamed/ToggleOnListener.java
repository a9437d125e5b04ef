/*
 * Passes true to the panel's setRoundedBorder on every action, ignoring the event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ToggleOnListener implements ActionListener{
	private EditorPanel panel;
	ToggleOnListener(EditorPanel panel){
		// The null check fails early, at construction, rather than inside the event handler.
		this.panel = Objects.requireNonNull(panel);
	}
	@Override
	public final void actionPerformed(ActionEvent e){
		this.panel.setRoundedBorder(true);
	}
}
