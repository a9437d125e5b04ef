/*
 * Forwards every action event to onCustomWeightEntered on the owning NutrientSearchPanel, ignoring
 * the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ChartAListener implements ActionListener {
  private NutrientSearchPanel owner = null;
  
  ChartAListener( NutrientSearchPanel nutritionPanel ) {
    // A null panel fails here rather than later, inside actionPerformed.
    Objects.requireNonNull( nutritionPanel );
    this.owner = nutritionPanel;
  }
  
  public final void actionPerformed( ActionEvent e ) {
    this.owner.onCustomWeightEntered();
  }
}
