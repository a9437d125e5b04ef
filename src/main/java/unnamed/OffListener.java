/*
 * Handles an action by calling move with false on the host given at construction; the event is not
 * inspected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OffListener implements ActionListener{
	private ControlHost controller;
	OffListener(ControlHost controller){
		this.controller = Objects.requireNonNull(controller);
	}
	@Override
	public final void actionPerformed(ActionEvent e){
		controller.move(false);
	}
}
