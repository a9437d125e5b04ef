/*
 * Handles an action by calling editDescription on the host given at construction, without reading
 * the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class FinishListener implements ActionListener{
	private ControlHost controller;
	FinishListener(ControlHost controller){
		this.controller = Objects.requireNonNull(controller);
	}
	@Override
	public final void actionPerformed(ActionEvent e){
		this.controller.editDescription();
	}
}
