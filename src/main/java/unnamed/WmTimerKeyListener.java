package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class WmTimerKeyListener extends KeyAdapter {
   WmTimerKeyListener(FoodEntryPanel2 panel) {
      Objects.requireNonNull(panel);
      this.owner = panel;
      super();
   }

   @Override
   public final void keyTyped(KeyEvent event) {
      FoodEntryPanel2 panel;
      if ((panel = this.owner).updateThread != null && panel.updateThread.isAlive()) {
         panel.timestamp = System.currentTimeMillis();
      } else {
         panel.updateThread = new Thread(panel.updateTask, "WMUpdateTimer");
         panel.updateThread.setDaemon(true);
         panel.updateThread.start();
      }

   }

   private FoodEntryPanel2 owner;
}
