/*
 * Shows a sign-in dialog parented to the second window, then stores the profile it returns as the
 * owner's current profile name.
 */
package unnamed;

import java.util.Objects;

final class ShowSignInDialogRunnable implements Runnable{
	private MainWindow secondary;
	private MainWindow owner;
	ShowSignInDialogRunnable(MainWindow owner,MainWindow secondary){
		super();
		this.secondary=secondary;
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void run() {
		SignInDialog menu;
		(menu=new SignInDialog(secondary,owner.appModel)).setVisible(true);
		// This is read only after setVisible returns.
		owner.currentProfileName=menu.getSelectedProfile();
	}
}
