/*
 * Passes true to the panel's setStriped on every action, so repeated firings change nothing
 * further.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EnableTrueListener implements ActionListener{
	private EditorPanel panel;
	EnableTrueListener(EditorPanel panel){
		// Rejecting null here means actionPerformed never needs its own check.
		this.panel = Objects.requireNonNull(panel);
	}
	@Override
	public final void actionPerformed(ActionEvent e){
		this.panel.setStriped(true);
	}
}
