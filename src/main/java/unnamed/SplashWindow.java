/*
 * Borderless splash window with an image above a progress bar, centred on the screen. The image
 * comes from a URL when the argument starts with "http", and from the bundled SplashIcon
 * otherwise. The constructor lays out the window and adds a mouse listener that closes it on a
 * press. It also builds a daemon loader thread that runs SplashTimerTask, which fills the bar and
 * then closes the window. The constructor does not start that thread.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

public final class SplashWindow extends JWindow
{
        /**
         * Read by SplashTimerTask as the max value passed to setProgress.
         */
        int width = 100;
        private int barHeight = 5;
    private String imageUrl = (String)null;
    private String title = (String)null;
    ProgressBar progressBar = null;
    public Thread loaderThread;
    public SplashWindow(String image)
    {
        super((Frame)null);
        JLabel label = null;
        try
        {
            if (image.startsWith("http"))
            {
                URL url = new URL(image);
                Toolkit toolkit = Toolkit.getDefaultToolkit();
                // Toolkit.getImage can load the image in the background, so the label's size may
                // not be known yet.
                label = new JLabel(new ImageIcon(toolkit.getImage(url)));
            }
            else
            {
            	//@(
            	label = new JLabel (new SplashIcon());
            	//@)
            }
            getContentPane().add(label, "Center");
            progressBar = new ProgressBar();
            progressBar.setBounds (0, 0, width, barHeight);
            progressBar.reset();
            // The content pane's default BorderLayout places the bar under the image. During
            // layout it calls the bar's setBounds with the real width.
            getContentPane().add(progressBar, "South");
            //@(
            pack();
            //@)
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension size = label.getPreferredSize();
            // pack has already laid out the label, so its width and height are set. On a 1920x1080
            // screen with a 373x460 label, the window goes to (774, 310) and is 1 pixel taller
            // than the image plus the bar.
            setBounds(dim.width / 2 - size.width / 2, dim.height / 2 - size.height / 2, label.getWidth(), label.getHeight() + progressBar.getHeight() + 1);
            
            //@(
            this.addMouseListener (new SplashMouseListener(this));
            //@)
            
            SplashCloseTask closeTask = new SplashCloseTask(this);
            
            SplashTimerTask timerTask = new SplashTimerTask (this, closeTask);
            loaderThread = new Thread (timerTask, "WMSplashThread");
            // As a daemon, the thread does not keep the JVM running after the other threads end.
            loaderThread.setDaemon (true);
        }
        catch (MalformedURLException muException)
        {
        }
    }
    
    public final void paint (Graphics g)
    {
        super.paint (g);
        String imageUrl = this.imageUrl;
    }
}
