/*
 * Hides the welcome dialog when its window starts closing, before the dialog's dispose-on-close
 * default runs.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class WindowCloseListener extends WindowAdapter {

	private WelcomeDialog d = null;

	WindowCloseListener(WelcomeDialog d)
	{
		Objects.requireNonNull(d);
		this.d = d;
	}

	public final void windowClosing(WindowEvent e)
	{
		d.setVisible(false);
	}
}
