/*
 * Hides the welcome dialog when Enter is pressed on the component it is attached to, just as the
 * OK button does.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class EnterKeyListener extends KeyAdapter {

	private WelcomeDialog d = null;

	EnterKeyListener(WelcomeDialog d)
	{
		Objects.requireNonNull(d);
		this.d = d;
	}

	public final void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			d.setVisible(false);
		}
	}
}
