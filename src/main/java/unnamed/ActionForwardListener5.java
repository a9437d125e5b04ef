/*
 * Makes the config panel's title combo box editable on any action event; nothing here makes it
 * read-only again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionForwardListener5 implements ActionListener {
	private ConfigPanel owner;

	ActionForwardListener5(ConfigPanel owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ConfigPanel owner = this.owner;
		owner.titleCombo.setEditable(true);
	}
}
