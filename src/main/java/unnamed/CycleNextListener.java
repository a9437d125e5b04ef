/*
 * Each action advances the host's rotation index, wrapping through 0 to 3, and applies the
 * rotation stored at that slot.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CycleNextListener implements ActionListener{
	private ControlHost controller;
	CycleNextListener(ControlHost controller){
		this.controller = Objects.requireNonNull(controller);
	}
	@Override
	public final void actionPerformed(ActionEvent e){
		ControlHost c = this.controller;
		c.rotationIndex++;
		// For example, index 3 steps to 4 and resets to 0, so rotations must hold at least four
		// entries.
		if (c.rotationIndex > 3) {
			c.rotationIndex = 0;
		}
		c.setRotation(c.rotations[c.rotationIndex]);
	}
}
