/*
 * Handles the close button of NutritionPanel. It first disables the "Nutrition Tool Chart" special
 * menu entry on the owning MainWindow, then closes the current tab.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NutritionChartAction implements ActionListener {
  private NutritionPanel panel = null;
  
  NutritionChartAction( NutritionPanel nutritionPanel ) { 
    Objects.requireNonNull( nutritionPanel );
    this.panel = nutritionPanel;
  }
  
  public final void actionPerformed( ActionEvent e ) {
    this.panel.controller.setSpecialMenuEnabled( "Nutrition Tool Chart", false );
    this.panel.controller.closeCurrentTab();
  }
}
