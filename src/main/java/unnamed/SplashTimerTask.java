/*
 * Runs on the splash loader thread. It advances the splash progress bar in small steps until 15
 * seconds have passed, then hands the close task to the event thread and waits for it to finish.
 */
package unnamed;

import java.util.Objects;

import javax.swing.SwingUtilities;

final class SplashTimerTask implements Runnable
{
	private int durationMillis = 15000;
	private SplashCloseTask closeTask;
	private SplashWindow splash;
	
	SplashTimerTask(SplashWindow w, SplashCloseTask task)
	{
		closeTask = task;
		splash = Objects.requireNonNull(w);
	}
	
	@Override
	public final void run()
	{
		try
		{
			long startTime = System.currentTimeMillis();
            double progressWidth = 0;
            // With a width of 100 the step is 0.08, so the bar is full after 1250 passes. After
            // that, setProgress ignores every call because current is greater than max.
            double progressInc = (double)splash.width / 1250;
            // Integer division: 15000 / 3000 gives 5 ms per pass.
            long sleep = durationMillis / 3000;
            
            while ((System.currentTimeMillis() - startTime) < durationMillis)
            {
                splash.progressBar.setProgress (progressWidth, splash.width);
                progressWidth +=  progressInc;
                Thread.sleep (sleep);
            }
            // Reached only after the full duration. An exception, including an interrupt, ends the
            // task without running the close step.
            SwingUtilities.invokeAndWait(closeTask);
		}
		catch(Exception e)
		{
			
		}
	}
}
