/*
 * Passes every key press, with its event, to onCopyKey on the owning NutrientSearchPanel.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class ChartKeyAdapter extends KeyAdapter {
  private NutrientSearchPanel owner = null;
  
  ChartKeyAdapter( NutrientSearchPanel nutritionPanel ) {
    // A null panel fails here rather than later, inside keyPressed.
    Objects.requireNonNull( nutritionPanel );
    this.owner = nutritionPanel;
  }
  
  public final void keyPressed( KeyEvent e ) {
    this.owner.onCopyKey( e );
  }
}
