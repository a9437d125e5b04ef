/*
 * Calls setupProfiles on the owning MainWindow for each action event; the owner is fixed at
 * construction and cannot be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/*Edit profiles.*/
final class ActionSetupProfilesHandler implements ActionListener{
	private MainWindow owner;
	ActionSetupProfilesHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.setupProfiles();
	}
}
