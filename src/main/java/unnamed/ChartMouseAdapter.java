/*
 * Routes mouse events to the owning NutrientSearchPanel. Both press and release are sent to
 * showContextMenu with the event. Entering the component sets the panel's nutrientTable cursor to
 * appState.crosshairCursor.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class ChartMouseAdapter extends MouseAdapter {
  private NutrientSearchPanel owner = null;
  
  ChartMouseAdapter( NutrientSearchPanel nutritionPanel ) { 
    Objects.requireNonNull( nutritionPanel );
    this.owner = nutritionPanel;
  }
  
  /**
   * Press and release each call showContextMenu, so it runs twice for one click.
   */
  public final void mousePressed( MouseEvent e ) {
    this.owner.showContextMenu( e );
  }
  
  public final void mouseReleased( MouseEvent e ) {
    this.owner.showContextMenu( e );
  }
  
  /**
   * Leaving does nothing, so the crosshair set on entry stays on the table.
   */
  public final void mouseExited( MouseEvent e ) {
  }
  
  public final void mouseEntered( MouseEvent e ) {
    this.owner.nutrientTable.setCursor(
      this.owner.appState.crosshairCursor );
  }
}
