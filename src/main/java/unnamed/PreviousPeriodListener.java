package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

//! User selects previous time period for pie chart summary.

final class PreviousPeriodListener implements ActionListener
{
   // user interface
   
   private NutritionSummaryPanel panel = null;
   
   PreviousPeriodListener(NutritionSummaryPanel panel)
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
      
      // get the previous period
      
      --panel.periodIndex;
         
      // check against lower limit
      
      if (panel.periodIndex < 0)
         
         panel.periodIndex =
            panel.periodLabels.length - 1;
      
      // update the period label and chart
      
      panel.periodLabel.setText(
         panel.periodLabels[panel.periodIndex]);
      
      panel.refresh();
   }
}
