package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

//! User selects kilocalories (Calories) as the nutrient unit in pie chart data summaries.

final class CaloriesSelectListener implements ActionListener
{
   // user interface
   
   private NutritionSummaryPanel panel = null;
   
   CaloriesSelectListener(NutritionSummaryPanel panel)
   {
      Objects.requireNonNull(panel);
         
      this.panel =
         panel;
   }

   @Override
   public final void actionPerformed(ActionEvent e)
   {
      NutritionSummaryPanel panel =
         this.panel;
      
      // save the setting in program profile
      
      panel.settings.settings.gramsSelected =
         "";
      
      // refresh the chart panel
      
      panel.refresh();
   }
}
