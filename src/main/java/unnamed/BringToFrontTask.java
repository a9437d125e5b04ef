/*
 * Raises the confirm dialog above other windows and asks for keyboard focus; as a Runnable it can
 * be queued to run later.
 */
package unnamed;

import java.util.Objects;

final class BringToFrontTask implements Runnable {
			
			private ConfirmDialog window;
			
			BringToFrontTask(ConfirmDialog dialog) {
				Objects.requireNonNull(dialog);
				window = dialog;
			}
			
			@Override
			public final void run() {
				ConfirmDialog dialog = this.window;
				dialog.toFront();
				dialog.requestFocus();
			}
			
		}
