/*
 * Forwards every action event, which is otherwise ignored, to cutRows on the ConfigPanel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionForwardListener3 implements ActionListener {
	private ConfigPanel owner;

	ActionForwardListener3(ConfigPanel owner) {
		// A null owner fails here with NullPointerException.
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ConfigPanel owner = this.owner;
		owner.cutRows();
	}
}
