/*
 * Passes focus gained and lost events to FoodEntryPanel2's static selectAllOnFocus and
 * deselectOnFocus helpers, which receive only the event and not the owning panel.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusSessionListener4 extends FocusAdapter {
   FocusSessionListener4(FoodEntryPanel2 panel) {
      super();
      Objects.requireNonNull(panel);
      this.owner = panel;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      FoodEntryPanel2 panel = this.owner;
      FoodEntryPanel2.selectAllOnFocus(event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      FoodEntryPanel2 panel = this.owner;
      FoodEntryPanel2.deselectOnFocus(event);
   }

   private FoodEntryPanel2 owner;
}
