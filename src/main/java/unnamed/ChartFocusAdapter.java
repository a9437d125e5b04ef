/*
 * Passes focus events to static helpers on NutrientSearchPanel. Gaining focus calls selectAllText
 * and losing it calls clearTextSelection. Both receive the event, so they act on whichever
 * component fired it.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ChartFocusAdapter extends FocusAdapter {
  private NutrientSearchPanel owner = null;
  
  ChartFocusAdapter( NutrientSearchPanel nutritionPanel ) {
    // The constructor still requires a non-null panel.
    Objects.requireNonNull( nutritionPanel );
    this.owner = nutritionPanel;
  }
  
  public final void focusGained( FocusEvent e ) {
    NutrientSearchPanel.selectAllText( e );
  }
  
  public final void focusLost( FocusEvent e ) {
    NutrientSearchPanel.clearTextSelection( e );
  }
}
