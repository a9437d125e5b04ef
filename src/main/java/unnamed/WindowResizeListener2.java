/*
 * Component listener on the main window that calls WindowBoundsManager.saveBounds after every move
 * and every resize, so the stored bounds follow the window.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class WindowResizeListener2 extends ComponentAdapter {
   private MainWindow frame;

   WindowResizeListener2(MainWindow mainWindow) {
      super();
      this.frame = mainWindow;
   }

   public final void componentMoved(ComponentEvent e) {
      WindowBoundsManager.saveBounds(this.frame);
   }

   public final void componentResized(ComponentEvent arg0) {
      WindowBoundsManager.saveBounds(this.frame);
   }
}
