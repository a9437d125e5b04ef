/*
 * When run, sets the enabled state of the main window's footer icon. Disabling waits 500 ms first,
 * while enabling happens at once.
 */
package unnamed;

import java.util.Objects;

final class EnableComponentRunnable implements Runnable{
	private boolean enabled;
	private MainWindow owner;
	EnableComponentRunnable(MainWindow owner,boolean enabled){
		super();
		this.enabled=enabled;
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void run() {
		MainWindow parent=this.owner;
		if (!enabled) {
			// An interrupt only cuts the pause short, and the icon is still disabled.
			try {Thread.sleep(500);} catch (InterruptedException e) {}
		}
		parent.footerIcon.setEnabled(enabled);
	}
}
