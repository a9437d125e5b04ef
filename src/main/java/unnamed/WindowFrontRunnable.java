/*
 * When run, brings the given confirmation dialog to the front and then requests keyboard focus for
 * its OK button.
 */
package unnamed;

import java.util.Objects;

final class WindowFrontRunnable implements Runnable{
	private ConfirmationDialog window;
	WindowFrontRunnable(ConfirmationDialog window){
		super();
		this.window=Objects.requireNonNull(window);
	}
	@Override
	public final void run() {
		window.toFront();
		window.okButton.requestFocus();
	}
}
