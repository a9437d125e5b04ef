/*
 * Runnable that revalidates the main window, sends resize events through its component tree and
 * then repaints; WindowBoundsManager queues it with invokeLater after resetting the bounds.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JFrame;

final class RevalidateTask implements Runnable {
   private JFrame frame;

   RevalidateTask(MainWindow mainWindow) {
      this.frame = mainWindow;
   }

   public final void run() {
      this.frame.revalidate();
      WindowBoundsManager.notifyResized((Component)this.frame);
      this.frame.repaint();
   }
}
