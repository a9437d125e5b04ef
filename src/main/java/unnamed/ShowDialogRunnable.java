/*
 * Shows the given dialog when run; the owner is only null-checked and is not kept.
 */
package unnamed;

import java.util.Objects;

final class ShowDialogRunnable implements Runnable{
	private TrialDialog dialog;
	ShowDialogRunnable(MainWindow owner,TrialDialog dialog){
		super();
		this.dialog=dialog;
		Objects.requireNonNull(owner);
	}
	@Override
	public final void run() {
		dialog.setVisible(true);
	}
}
