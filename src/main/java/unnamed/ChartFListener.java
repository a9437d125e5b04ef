/*
 * Forwards every action event to onSearchButton on the owning NutrientSearchPanel, ignoring the
 * event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ChartFListener implements ActionListener {
  private NutrientSearchPanel owner = null;
  
  ChartFListener( NutrientSearchPanel nutritionPanel ) {
    // A null panel fails here rather than later, inside actionPerformed.
    Objects.requireNonNull( nutritionPanel );
    this.owner = nutritionPanel;
  }
  
  public final void actionPerformed( ActionEvent e ) {
    this.owner.onSearchButton();
  }
}
