/*
 * Closes the splash window on any mouse press, so a click dismisses it before its timer runs out.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class SplashMouseListener extends MouseAdapter
{
	private SplashWindow splash;
	
	SplashMouseListener(SplashWindow s)
	{
		splash = Objects.requireNonNull(s);
	}
	
	@Override
	public final void mousePressed(MouseEvent e)
	{
		splash.setVisible(false);
		splash.dispose();
	}
}
