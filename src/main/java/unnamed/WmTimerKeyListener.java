/*
 * On each typed key, either pushes back the panel's timestamp while its timer thread is alive, or
 * starts a new thread named WMUpdateTimer that runs the panel's popupRunnable.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class WmTimerKeyListener extends KeyAdapter {
   WmTimerKeyListener(FoodEntryPanel2 panel) {
      super();
      Objects.requireNonNull(panel);
      this.owner = panel;
   }

   @Override
   public final void keyTyped(KeyEvent event) {
      FoodEntryPanel2 panel;
      if ((panel = this.owner).thread != null && panel.thread.isAlive()) {
         panel.timestamp = System.currentTimeMillis();
      } else {
         panel.thread = new Thread(panel.popupRunnable, "WMUpdateTimer");
         // Marked daemon, so this thread does not keep the JVM running.
         panel.thread.setDaemon(true);
         panel.thread.start();
      }

   }

   private FoodEntryPanel2 owner;
}
