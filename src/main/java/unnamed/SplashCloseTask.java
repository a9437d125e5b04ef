/*
 * Hides and then disposes a splash window when it is run on the event thread.
 */
package unnamed;

import java.util.Objects;

final class SplashCloseTask implements Runnable
{
	private SplashWindow splash;
	
	SplashCloseTask(SplashWindow w)
	{
		splash = Objects.requireNonNull(w);
	}
	
	@Override
	public final void run()
	{
		splash.setVisible(false);
		splash.dispose();
	}
}
